/*
 * Serializable base request holding a page number, which each subclass sets through super(page).
 */
package server.entity.request;

import java.io.Serializable;

public class PageRequest implements Serializable {
    protected int page;

    public PageRequest(int page) {
        this.page = page;
    }
}
