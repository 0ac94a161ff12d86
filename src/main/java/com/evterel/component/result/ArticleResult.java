/*
 * Response of getArticle: EmResult's code and message plus the article body.
 */
package com.evterel.component.result;

public class ArticleResult extends EmResult {
    public Article article;

    public static class Article {
        public String contents;
    }
}
