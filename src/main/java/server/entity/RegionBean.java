/*
 * Plain two-level holder: a region with an id and name owns a list of street entries, each again
 * only an id and a name. There is no logic.
 */
package server.entity;

import java.util.List;

/**
 * A region of a city with its streets.
 */
public class RegionBean {
    private int id;
    private String name;
    /**
     * Null when absent, so callers must check before iterating; an empty list means no streets.
     */
    private List<ListBean> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
