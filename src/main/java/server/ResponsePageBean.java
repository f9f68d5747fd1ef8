/*
 * Holds a paged server answer: the outer code and message, plus a PageData with the total count,
 * the current and last page numbers and the page's items. isCodeSuccess compares only the outer
 * code with ResponseCode.CODE_SUCCESS.
 */
package server;

/**
 * The envelope of paged answers: data is a page object whose own data holds the items (T is
 * usually a List).
 */
public class ResponsePageBean<T> {
    private int code;
    private String msg;
    private PageData<T> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PageData<T> getData() {
        return data;
    }

    public void setData(PageData<T> data) {
        this.data = data;
    }

    /**
     * A code that was never set stays at the int default 0, so this is then true only if
     * CODE_SUCCESS is 0.
     */
    public boolean isCodeSuccess() {
        return code == ResponseCode.CODE_SUCCESS;
    }

    public static class PageData<T> {
        private int total;
        private int current_page;
        private int last_page;
        /**
         * Typed as T rather than List<T>, so one class serves any page payload; the outer getData
         * returns this holder, not the items.
         */
        private T data;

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

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }
    }
}
