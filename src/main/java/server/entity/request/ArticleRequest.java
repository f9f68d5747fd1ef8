/*
 * Paging request that adds classify, article_category_id and sort to the page number; the
 * two-argument constructor leaves the last two at 0.
 */
package server.entity.request;

public class ArticleRequest extends PageRequest {

    private int classify;
    private int article_category_id;
    private int sort;

    public ArticleRequest(int page ,int classify,int article_category_id, int sort) {
        super(page);
        this.classify = classify;
        this.article_category_id = article_category_id;
        this.sort = sort;
    }

    public ArticleRequest(int page ,int classify) {
        super(page);
        this.classify = classify;
    }
}
