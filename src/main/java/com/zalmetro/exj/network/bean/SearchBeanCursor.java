/*
 * Writes SearchBean objects into the store and reads their ids, using the property ids published
 * by SearchBean_. The nested Factory creates a cursor for a given transaction.
 */
package com.zalmetro.exj.network.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for accessing {@link SearchBean} entities.
 */
public final class SearchBeanCursor extends Cursor<SearchBean> {
  private final static SearchBean_.SearchBeanIdGetter ID_GETTER = SearchBean_.__ID_GETTER;
 private final static int __ID_keyword = SearchBean_.keyword.id;
 private final static int __ID_sum = SearchBean_.sum.id;

  @SuppressWarnings("unused")
  @Override
  public final long getId(SearchBean entity) {
    return ID_GETTER.getId(entity);
  }

  public SearchBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SearchBean_.__INSTANCE, boxStore);
  }

  @SuppressWarnings("unused")
  @Override
  public final long put(SearchBean entity) {
    Long idLong = entity.getId();
    // A null id is sent as key 0. The id that the collect call returns is written back, so the
    // entity holds its stored id afterwards.
    long key  = idLong != null ? idLong : 0;

    String keyword = entity.getKeyword();
    // A null keyword is passed with property id 0, so no value is written for it.
    int __id = keyword != null ? __ID_keyword : 0;


    long id = collect313311(cursor, key, 3, __id, keyword,0,null,0,null, 0, null,__ID_sum, entity.getSum(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.setId(id);
    return id;
  }

  static final class Factory implements CursorFactory<SearchBean> {
    @Override
    public Cursor<SearchBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new SearchBeanCursor(tx, cursor, boxStore);
    }
  }}
