/*
 * Describes the SearchBean entity to ObjectBox: its names, entity id 1, its three properties, how
 * to read an object's id and how to create cursors for it. The interface methods only return the
 * static fields, so queries and cursors share one set of Property objects. These ids match the
 * model built in MyObjectBox.
 */
package com.zalmetro.exj.network.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SearchBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SearchBean_ implements EntityInfo<SearchBean> {

    public static final String __DB_NAME = "SearchBean";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "SearchBean";

    public static final Class<SearchBean> __ENTITY_CLASS = SearchBean.class;

    public static final CursorFactory<SearchBean> __CURSOR_FACTORY = new SearchBeanCursor.Factory();

    static final SearchBeanIdGetter __ID_GETTER = new SearchBeanIdGetter();

    /**
     * __INSTANCE is created before the Property fields because static initializers run in textual
     * order and each Property receives it. Moving it below them would hand them null.
     */
    public final static SearchBean_ __INSTANCE = new SearchBean_();

    /**
     * The third argument matches the property id declared in MyObjectBox: id is 1, sum is 2 and
     * keyword is 3.
     */
    public static final Property<SearchBean> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public static final Property<SearchBean> sum = new Property<>(__INSTANCE, 1, 2, int.class, "sum");

    public static final Property<SearchBean> keyword = new Property<>(__INSTANCE, 2, 3, String.class, "keyword");

    @SuppressWarnings("unchecked")
    public static final Property<SearchBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            sum,
            keyword,
    };

    public static final Property<SearchBean> __ID_PROPERTY = id;

    @Override
    public Class<SearchBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "SearchBean";
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public Property<SearchBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SearchBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SearchBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "SearchBean";
    }

    static final class SearchBeanIdGetter implements IdGetter<SearchBean> {
        @Override
        public long getId(SearchBean object) {
            Long id = object.getId();
            // An object with no id yet reports 0.
            return id != null ? id : 0;
        }
    }
}
