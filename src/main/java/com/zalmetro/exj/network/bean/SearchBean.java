package com.zalmetro.exj.network.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

/**
 * 搜索关键词（ObjectBox实体，保存搜索历史）
 */
@Entity
public class SearchBean {
    /**
     * A null id makes ObjectBox treat the object as new and assign an id on put.
     */
    @Id
    private Long id;
    private int sum;
    /**
     * Indexed so that lookups by keyword avoid a full scan.
     */
    @Index
    private String keyword;

    /**
     * Keep the no-argument constructor for the ObjectBox runtime.
     */
    public SearchBean() {
    }

    public SearchBean(Long id, int sum, String keyword) {
        this.id = id;
        this.sum = sum;
        this.keyword = keyword;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
