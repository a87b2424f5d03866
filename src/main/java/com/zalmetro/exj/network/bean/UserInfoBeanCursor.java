/*
 * Writes UserInfoBean objects into the store as one row spread over a chain of collect calls, and
 * reads their key through UserInfoBean_'s id getter. Property ids are copied once from
 * UserInfoBean_ into static fields. put then sends the 20 string properties four at a time, the
 * long, int and boolean values in two numeric batches of six, and finally the three remaining
 * booleans together with the key. uid, not the property named id, is the key: it is the only value
 * passed in the key position, and it is the value written back after the put.
 */
package com.zalmetro.exj.network.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for accessing {@link UserInfoBean} entities.
 */
public final class UserInfoBeanCursor extends Cursor<UserInfoBean> {
    /**
     * These are static copies of the property ids, read once when the class loads, so put does not
     * look them up on every call.
     */
    private static final UserInfoBean_.UserInfoBeanIdGetter ID_GETTER = UserInfoBean_.__ID_GETTER;
    private final static int __ID_sex = UserInfoBean_.sex.id;
    private final static int __ID_isNew = UserInfoBean_.isNew.id;
    private final static int __ID_isSign = UserInfoBean_.isSign.id;
    private final static int __ID_isChangeParent = UserInfoBean_.isChangeParent.id;
    private final static int __ID_birthday = UserInfoBean_.birthday.id;
    private final static int __ID_openId = UserInfoBean_.openId.id;
    private final static int __ID_userCode = UserInfoBean_.userCode.id;
    private final static int __ID_lastLoginIp = UserInfoBean_.lastLoginIp.id;
    private final static int __ID_integral = UserInfoBean_.integral.id;
    private final static int __ID_marketAmount = UserInfoBean_.marketAmount.id;
    private final static int __ID_marketChain = UserInfoBean_.marketChain.id;
    private final static int __ID_nickname = UserInfoBean_.nickname.id;
    private final static int __ID_mobile = UserInfoBean_.mobile.id;
    private final static int __ID_avatar = UserInfoBean_.avatar.id;
    private final static int __ID_token = UserInfoBean_.token.id;
    private final static int __ID_lastLoginTime = UserInfoBean_.lastLoginTime.id;
    private final static int __ID_totalAmount = UserInfoBean_.totalAmount.id;
    private final static int __ID_allAmount = UserInfoBean_.allAmount.id;
    private final static int __ID_sweetValue = UserInfoBean_.sweetValue.id;
    private final static int __ID_createTime = UserInfoBean_.createTime.id;
    private final static int __ID_firstAmount = UserInfoBean_.firstAmount.id;
    private final static int __ID_username = UserInfoBean_.username.id;
    private final static int __ID_sweetJar = UserInfoBean_.sweetJar.id;
    private final static int __ID_shareParentMobile = UserInfoBean_.shareParentMobile.id;
    private final static int __ID_nowParentId = UserInfoBean_.nowParentId.id;
    private final static int __ID_number = UserInfoBean_.number.id;
    private final static int __ID_storeGrade = UserInfoBean_.storeGrade.id;
    private final static int __ID_id = UserInfoBean_.id.id;
    private final static int __ID_parentId = UserInfoBean_.parentId.id;
    private final static int __ID_couponCount = UserInfoBean_.couponCount.id;
    private final static int __ID_monthSign = UserInfoBean_.monthSign.id;
    private final static int __ID_isPayPwd = UserInfoBean_.isPayPwd.id;
    private final static int __ID_grade = UserInfoBean_.grade.id;
    private final static int __ID_collectionCount = UserInfoBean_.collectionCount.id;
    private final static int __ID_parentNumber = UserInfoBean_.parentNumber.id;

    @SuppressWarnings("unused")
    @Override
    public final long getId(UserInfoBean entity) {
        return ID_GETTER.getId(entity);
    }

    public UserInfoBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Binds the cursor to UserInfoBean_.__INSTANCE so the base class knows which entity it
        // serves.
        super(tx, cursor, UserInfoBean_.__INSTANCE, boxStore);
    }

    @SuppressWarnings("unused")
    @Override
    public final long put(UserInfoBean entity) {
        // Each string is paired with its property id only when it is non-null. A null is paired
        // with id 0, so that slot writes nothing.
        String birthday = entity.getBirthday();
        int __id1 = birthday != null ? __ID_birthday : 0;
        String openId = entity.getOpenId();
        int __id2 = openId != null ? __ID_openId : 0;
        String userCode = entity.getUserCode();
        int __id3 = userCode != null ? __ID_userCode : 0;
        String lastLoginIp = entity.getLastLoginIp();
        int __id4 = lastLoginIp != null ? __ID_lastLoginIp : 0;

        // All these calls add to one row. This first one passes 1 in the second position and the
        // later ones pass 0, and all of them pass key 0. Only the last call passes 2 there along
        // with the real key, and only its returned id is kept, so the order of the calls matters.
        collect400000(cursor, 0, 1, __id1, birthday, __id2, openId, __id3, userCode, __id4, lastLoginIp);

        String integral = entity.getIntegral();
        int __id6 = integral != null ? __ID_integral : 0;
        String marketAmount = entity.getMarketAmount();
        int __id7 = marketAmount != null ? __ID_marketAmount : 0;
        String marketChain = entity.getMarketChain();
        int __id8 = marketChain != null ? __ID_marketChain : 0;
        String nickname = entity.getNickname();
        int __id9 = nickname != null ? __ID_nickname : 0;

        collect400000(cursor, 0, 0, __id6, integral, __id7, marketAmount, __id8, marketChain, __id9, nickname);

        String mobile = entity.getMobile();
        int __id10 = mobile != null ? __ID_mobile : 0;
        String avatar = entity.getAvatar();
        int __id11 = avatar != null ? __ID_avatar : 0;
        String token = entity.getToken();
        int __id12 = token != null ? __ID_token : 0;
        String lastLoginTime = entity.getLastLoginTime();
        int __id13 = lastLoginTime != null ? __ID_lastLoginTime : 0;

        collect400000(cursor, 0, 0, __id10, mobile, __id11, avatar, __id12, token, __id13, lastLoginTime);


        String totalAmount = entity.getTotalAmount();
        int __id14 = totalAmount != null ? __ID_totalAmount : 0;
        String allAmount = entity.getAllAmount();
        int __id15 = allAmount != null ? __ID_allAmount : 0;
        String sweetValue = entity.getSweetValue();
        int __id16 = sweetValue != null ? __ID_sweetValue : 0;
        String createTime = entity.getCreateTime();
        int __id17 = createTime != null ? __ID_createTime : 0;

        collect400000(cursor, 0, 0, __id14, totalAmount, __id15, allAmount, __id16, sweetValue, __id17, createTime);

        String firstAmount = entity.getFirstAmount();
        int __id18 = firstAmount != null ? __ID_firstAmount : 0;
        String username = entity.getUsername();
        int __id19 = username != null ? __ID_username : 0;
        String sweetJar = entity.getSweetJar();
        int __id20 = sweetJar != null ? __ID_sweetJar : 0;
        String shareParentMobile = entity.getShareParentMobile();
        int __id21 = shareParentMobile != null ? __ID_shareParentMobile : 0;

        collect400000(cursor, 0, 0, __id18, firstAmount, __id19, username, __id20, sweetJar, __id21, shareParentMobile);

        // parentId is unboxed only when its id is non-zero, which avoids a NullPointerException
        // when parentId is null. A null parentId then writes nothing.
        Long parentId = entity.getParentId();
        int __id22 = parentId != null ? __ID_parentId : 0;
        // The unused string slots and trailing numeric slots are padded with id 0 and null or 0
        // values.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id22, __id22 != 0 ? parentId : 0, __ID_couponCount, entity.getCouponCount(), __ID_nowParentId, entity.getNowParentId(), __ID_number, entity.getNumber(), __ID_storeGrade, entity.getStoreGrade(), __ID_id, entity.getId(), 0, 0, 0, 0);
        // isPayPwd is sent as 1 or 0 because the call takes numbers, not booleans.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_monthSign, entity.getMonthSign(), __ID_sex, entity.getSex(), __ID_parentNumber, entity.getParentNumber(), __ID_grade, entity.getGrade(), __ID_collectionCount, entity.getCollectionCount(), __ID_isPayPwd, entity.isIsPayPwd() ? 1 : 0, 0, 0, 0, 0);

        Long uid = entity.getUid();
        // A null uid is sent as key 0. The returned id replaces uid on the entity, so the object
        // holds its stored key after the put.
        long id2 = collect004000(cursor, uid != null ? uid : 0, 2, __ID_isNew, entity.isIsNew() ? 1 : 0, __ID_isSign, entity.isIsSign() ? 1 : 0, __ID_isChangeParent, entity.isIsChangeParent() ? 1 : 0, 0, 0);
        entity.setUid(id2);

        return id2;
    }

    /**
     * Builds a cursor for a given transaction and native cursor handle, as CursorFactory requires.
     */
    static final class Factory implements CursorFactory<UserInfoBean> {
        @Override
        public Cursor<UserInfoBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserInfoBeanCursor(tx, cursor, boxStore);
        }
    }
}
