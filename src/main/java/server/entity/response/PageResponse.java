package server.entity.response;

import java.util.List;

/**
 * A page of a list answer (inside ResponseBean): the items and the paging numbers.
 */
public class PageResponse<T> {
    private int total;
    private int current_page;
    private List<T> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
