/*
 * Builds the ObjectBox schema for the SearchBean and UserInfoBean entities and hands it to a
 * BoxStoreBuilder together with each entity's EntityInfo singleton. getModel describes every
 * entity, property and index as a pair of a small sequential id and a long unique id, then
 * serializes the model to bytes. builder() wraps those bytes and registers SearchBean_ and
 * UserInfoBean_. The ids here line up with those classes and the cursors: SearchBean_ uses entity
 * id 1 and property ids 1 to 3.
 */
package com.zalmetro.exj.network.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
  /**
   * Every call makes a new model and a new builder, which the caller still has to configure and
   * build.
   */
  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(SearchBean_.__INSTANCE);
    builder.entity(UserInfoBean_.__INSTANCE);
    return builder;
  }

  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // The last-used markers repeat the highest pairs declared below: entity 2 is UserInfoBean, and
    // index 2 is the one on UserInfoBean's id property. No relations are declared, so the relation
    // marker is zero.
    modelBuilder.lastEntityId(2, 230141947622662370L);
    modelBuilder.lastIndexId(2, 5869702017200256797L);
    modelBuilder.lastRelationId(0, 0L);
    // Each entity builder is closed with entityDone before the next entity is opened.
    buildEntitySearchBean(modelBuilder);
    buildEntityUserInfoBean(modelBuilder);
    return modelBuilder.build();
  }

  private static void buildEntitySearchBean(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchBean");
    // lastPropertyId repeats the pair of keyword, the highest property id in this entity.
    entityBuilder.id(1, 6504336494933040755L).lastPropertyId(3, 8312229447704662762L);
    entityBuilder.property("id", 6).id(1, 995676158622312073L)
        .flags(3);
    entityBuilder.property("sum", 5).id(2, 7714975753107663832L)
        .flags(4);
    // keyword is the only indexed SearchBean property, and index 1 belongs to it.
    entityBuilder.property("keyword", 9).id(3, 8312229447704662762L)
        .flags(2048)
        .indexId(1, 1559591942949009822L);
    entityBuilder.entityDone();
  }

  private static void buildEntityUserInfoBean(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserInfoBean");
    // lastPropertyId repeats the pair of shareParentMobile, property 36, the last one declared.
    entityBuilder.id(2, 230141947622662370L).lastPropertyId(36, 519525949922673361L);
    entityBuilder.flags(1);
    // uid gets the same flags as SearchBean's id, and UserInfoBeanCursor passes uid as the row
    // key. The property named id plays no key role.
    entityBuilder.property("uid", 6).id(1, 5273287962537899215L)
        .flags(3);
    entityBuilder.property("birthday", 9).id(2, 4828249618691627751L);
    entityBuilder.property("openId", 9).id(3, 1880227422982425314L);
    entityBuilder.property("couponCount", 5).id(4, 2034646444935710862L)
        .flags(4);
    entityBuilder.property("nowParentId", 5).id(5, 3137253095477334208L)
        .flags(4);
    entityBuilder.property("userCode", 9).id(6, 7835506411954685816L);
    entityBuilder.property("lastLoginIp", 9).id(7, 5819495433630916441L);
    entityBuilder.property("number", 5).id(8, 9072960772079769944L)
        .flags(4);
    entityBuilder.property("integral", 9).id(9, 7241975308962326503L);
    entityBuilder.property("marketAmount", 9).id(10, 2160419927016926735L);
    entityBuilder.property("marketChain", 9).id(11, 2114871903781218288L);
    entityBuilder.property("storeGrade", 5).id(12, 8670270706054800542L)
        .flags(4);
    entityBuilder.property("nickname", 9).id(13, 6331881863193431384L);
    // This id is an ordinary indexed column, separate from uid. Its index pair matches the
    // lastIndexId set in getModel.
    entityBuilder.property("id", 5).id(14, 6942443865677210749L)
        .flags(12)
        .indexId(2, 5869702017200256797L);
    entityBuilder.property("monthSign", 5).id(15, 5837800878278428272L)
        .flags(4);
    entityBuilder.property("isPayPwd", 1).id(16, 7092964710141578784L)
        .flags(4);
    entityBuilder.property("sex", 5).id(17, 8014335806774665395L)
        .flags(4);
    entityBuilder.property("mobile", 9).id(18, 6174890804444146728L);
    entityBuilder.property("avatar", 9).id(19, 8878553908594430470L);
    entityBuilder.property("isNew", 1).id(20, 2227278345449085454L)
        .flags(4);
    entityBuilder.property("parentId", 6).id(21, 9043068143726855020L)
        .flags(2);
    entityBuilder.property("isSign", 1).id(22, 5360967783430560647L)
        .flags(4);
    entityBuilder.property("token", 9).id(23, 6238073070502773482L);
    entityBuilder.property("isChangeParent", 1).id(24, 7060116998080195125L)
        .flags(4);
    entityBuilder.property("lastLoginTime", 9).id(25, 8063018494425652540L);
    entityBuilder.property("totalAmount", 9).id(26, 5859245691037684792L);
    entityBuilder.property("allAmount", 9).id(27, 9119869873556599166L);
    entityBuilder.property("sweetValue", 9).id(28, 7763867397453483373L);
    entityBuilder.property("createTime", 9).id(29, 3518887917274649888L);
    entityBuilder.property("parentNumber", 5).id(30, 8799380954625742313L)
        .flags(4);
    entityBuilder.property("grade", 5).id(31, 4048000089467653164L)
        .flags(4);
    entityBuilder.property("collectionCount", 5).id(32, 8131599663081437976L)
        .flags(4);
    entityBuilder.property("firstAmount", 9).id(33, 7824359398864374900L);
    entityBuilder.property("username", 9).id(34, 2464646916403192952L);
    entityBuilder.property("sweetJar", 9).id(35, 1475210124969372853L);
    entityBuilder.property("shareParentMobile", 9).id(36, 519525949922673361L);
    entityBuilder.entityDone();
  }
}
