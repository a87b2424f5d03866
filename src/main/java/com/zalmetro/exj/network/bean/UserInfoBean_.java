/*
 * Describes the UserInfoBean entity to ObjectBox: its name, entity id and 36 stored properties
 * with their ordinals and ids, which property is the key, how to read that key from an object, and
 * how to create cursors. The static fields are built once, in declaration order. Each EntityInfo
 * getter hands one of these shared values back, so every caller sees the same instances. Query
 * conditions can be built from the Property constants, for example UserInfoBean_.mobile.
 */
package com.zalmetro.exj.network.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox 实体元信息
 */
public final class UserInfoBean_ implements EntityInfo<UserInfoBean> {

    /**
     * Name of the stored table; getDbName returns the same text as a literal, so the two must
     * change together.
     */
    public static final String __DB_NAME = "UserInfoBean";

    /**
     * Entity id 2 identifies this type in the store model; getEntityId repeats it as a literal.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "UserInfoBean";

    public static final Class<UserInfoBean> __ENTITY_CLASS = UserInfoBean.class;

    /**
     * A single cursor factory instance is shared by every caller of getCursorFactory.
     */
    public static final CursorFactory<UserInfoBean> __CURSOR_FACTORY = new UserInfoBeanCursor.Factory();

    static final UserInfoBeanIdGetter __ID_GETTER = new UserInfoBeanIdGetter();

    /**
     * Must stay above the Property fields below: static fields initialize top to bottom and each
     * Property is passed this instance, so moving it lower would hand them null.
     */
    public static final UserInfoBean_ __INSTANCE = new UserInfoBean_();

    /**
     * Key property: the arguments are owner, ordinal 0, property id 1, Java type, name, the id
     * flag true, and column name. Its boxed Long type lets an unsaved object hold null, which the
     * id getter maps to 0.
     */
    public static final Property<UserInfoBean> uid =
            new Property<>(__INSTANCE, 0, 1, Long.class, "uid", true, "uid");

    /**
     * Non-key properties use the shorter constructor, with ordinal and property id one apart:
     * birthday is ordinal 1 and id 2, up to shareParentMobile at ordinal 35 and id 36. Amounts and
     * times are kept as String.
     */
    public static final Property<UserInfoBean> birthday =
            new Property<>(__INSTANCE, 1, 2, String.class, "birthday");

    public static final Property<UserInfoBean> openId =
            new Property<>(__INSTANCE, 2, 3, String.class, "openId");

    public static final Property<UserInfoBean> couponCount =
            new Property<>(__INSTANCE, 3, 4, int.class, "couponCount");

    public static final Property<UserInfoBean> nowParentId =
            new Property<>(__INSTANCE, 4, 5, int.class, "nowParentId");

    public static final Property<UserInfoBean> userCode =
            new Property<>(__INSTANCE, 5, 6, String.class, "userCode");

    public static final Property<UserInfoBean> lastLoginIp =
            new Property<>(__INSTANCE, 6, 7, String.class, "lastLoginIp");

    public static final Property<UserInfoBean> number =
            new Property<>(__INSTANCE, 7, 8, int.class, "number");

    public static final Property<UserInfoBean> integral =
            new Property<>(__INSTANCE, 8, 9, String.class, "integral");

    public static final Property<UserInfoBean> marketAmount =
            new Property<>(__INSTANCE, 9, 10, String.class, "marketAmount");

    public static final Property<UserInfoBean> marketChain =
            new Property<>(__INSTANCE, 10, 11, String.class, "marketChain");

    public static final Property<UserInfoBean> storeGrade =
            new Property<>(__INSTANCE, 11, 12, int.class, "storeGrade");

    public static final Property<UserInfoBean> nickname =
            new Property<>(__INSTANCE, 12, 13, String.class, "nickname");

    public static final Property<UserInfoBean> id =
            new Property<>(__INSTANCE, 13, 14, int.class, "id");

    public static final Property<UserInfoBean> monthSign =
            new Property<>(__INSTANCE, 14, 15, int.class, "monthSign");

    public static final Property<UserInfoBean> isPayPwd =
            new Property<>(__INSTANCE, 15, 16, boolean.class, "isPayPwd");

    public static final Property<UserInfoBean> sex =
            new Property<>(__INSTANCE, 16, 17, int.class, "sex");

    public static final Property<UserInfoBean> mobile =
            new Property<>(__INSTANCE, 17, 18, String.class, "mobile");

    public static final Property<UserInfoBean> avatar =
            new Property<>(__INSTANCE, 18, 19, String.class, "avatar");

    public static final Property<UserInfoBean> isNew =
            new Property<>(__INSTANCE, 19, 20, boolean.class, "isNew");

    /**
     * Besides uid, parentId is the only boxed Long, so unlike the primitive int fields it can be
     * null on the object.
     */
    public static final Property<UserInfoBean> parentId =
            new Property<>(__INSTANCE, 20, 21, Long.class, "parentId");

    public static final Property<UserInfoBean> isSign =
            new Property<>(__INSTANCE, 21, 22, boolean.class, "isSign");

    public static final Property<UserInfoBean> token =
            new Property<>(__INSTANCE, 22, 23, String.class, "token");

    public static final Property<UserInfoBean> isChangeParent =
            new Property<>(__INSTANCE, 23, 24, boolean.class, "isChangeParent");

    public static final Property<UserInfoBean> lastLoginTime =
            new Property<>(__INSTANCE, 24, 25, String.class, "lastLoginTime");

    public static final Property<UserInfoBean> totalAmount =
            new Property<>(__INSTANCE, 25, 26, String.class, "totalAmount");

    public static final Property<UserInfoBean> allAmount =
            new Property<>(__INSTANCE, 26, 27, String.class, "allAmount");

    public static final Property<UserInfoBean> sweetValue =
            new Property<>(__INSTANCE, 27, 28, String.class, "sweetValue");

    public static final Property<UserInfoBean> createTime =
            new Property<>(__INSTANCE, 28, 29, String.class, "createTime");

    public static final Property<UserInfoBean> parentNumber =
            new Property<>(__INSTANCE, 29, 30, int.class, "parentNumber");

    public static final Property<UserInfoBean> grade =
            new Property<>(__INSTANCE, 30, 31, int.class, "grade");

    public static final Property<UserInfoBean> collectionCount =
            new Property<>(__INSTANCE, 31, 32, int.class, "collectionCount");

    public static final Property<UserInfoBean> firstAmount =
            new Property<>(__INSTANCE, 32, 33, String.class, "firstAmount");

    public static final Property<UserInfoBean> username =
            new Property<>(__INSTANCE, 33, 34, String.class, "username");

    public static final Property<UserInfoBean> sweetJar =
            new Property<>(__INSTANCE, 34, 35, String.class, "sweetJar");

    public static final Property<UserInfoBean> shareParentMobile =
            new Property<>(__INSTANCE, 35, 36, String.class, "shareParentMobile");

    /**
     * Lists all 36 properties in ordinal order, so index i holds the property with ordinal i; a
     * newly declared property must also be listed here for getAllProperties to report it. It is
     * declared after them, so none of the entries is null.
     */
    @SuppressWarnings("unchecked")
    public static final Property<UserInfoBean>[] __ALL_PROPERTIES = new Property[]{
            uid,
            birthday,
            openId,
            couponCount,
            nowParentId,
            userCode,
            lastLoginIp,
            number,
            integral,
            marketAmount,
            marketChain,
            storeGrade,
            nickname,
            id,
            monthSign,
            isPayPwd,
            sex,
            mobile,
            avatar,
            isNew,
            parentId,
            isSign,
            token,
            isChangeParent,
            lastLoginTime,
            totalAmount,
            allAmount,
            sweetValue,
            createTime,
            parentNumber,
            grade,
            collectionCount,
            firstAmount,
            username,
            sweetJar,
            shareParentMobile
    };

    /**
     * Points at uid, which is declared above and so already initialized; getIdProperty returns it.
     */
    public static final Property<UserInfoBean> __ID_PROPERTY = uid;

    @Override
    public Class<UserInfoBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "UserInfoBean";
    }

    @Override
    public Property<UserInfoBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserInfoBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserInfoBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserInfoBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return "UserInfoBean";
    }

    @Override
    public int getEntityId() {
        return 2;
    }

    /**
     * Reads the key from an object for ObjectBox. A null uid becomes 0, which ObjectBox treats as
     * an object not yet stored, so put assigns it a fresh id.
     */
    static final class UserInfoBeanIdGetter implements IdGetter<UserInfoBean> {

        @Override
        public long getId(UserInfoBean object) {
            Long id = object.getUid();
            // Unboxing id directly would throw NullPointerException for a null uid; the check
            // avoids that.
            return id != null ? id : 0;
        }
    }

}
