/*
 * Holds product detail data: identity (id, sku, upc), naming and category, pricing (price,
 * origPrice, freight), stock and sales counters, images, descriptive text, two int flags,
 * timestamps, and the task fields that also appear in MakeBuy and MakeOrder. Each accessor stores
 * or returns a field as-is, with no validation or derived value.
 */
package com.mitaza.runpaybus.entity;

/**
 * 用来描述该商品的 商品详情信息
 */

public class MakeDetails {
     private String id;
     private String sku;
     private String name;
     private String wareQd;
     private String imagePath;
     private String category;
     private String catId;
     private String brandName;
     /**
      * price, origPrice and freight are doubles, so each defaults to 0.0 when unset, and the data
      * cannot tell an absent price from a zero one.
      */
     private double price;
     private double freight;
     /**
      * stock is stored as text, and so are collect and sold, so any arithmetic on these counts
      * needs the caller to parse them first.
      */
     private String stock;
     /**
      * createDate and updateDate are primitive longs that read as 0 until set, unlike a boxed
      * Long, which could be null.
      */
     private long createDate;
     private String introduction;
     /**
      * state is a String here, while MakeBuy and MakeOrder hold state as an int.
      */
     private String state;
     /**
      * isJd and isShelf are ints that default to 0. Their setters accept any integer with no range
      * check.
      */
     private int isJd;
     private String productArea;
     private long updateDate;
     /**
      * A single String, so any list of images is carried in whatever text form the setter
      * receives.
      */
     private String rotationImage;
     private String upc;
     private double origPrice;
     private String weight;
     private int isShelf;
     private String param;
     private String saleUnit;
     /**
      * taskId, taskName, taskRemark and taskTypeSub tie the product to a task. They are
      * independent of id and are never filled in from it.
      */
     private String taskId;
     private String taskName;
     private String taskRemark;
     private String collect;
     private String sold;
     private String taskTypeSub;

     public String getCollect() {
          return collect;
     }

     public void setCollect(String collect) {
          this.collect = collect;
     }

     public String getSold() {
          return sold;
     }

     public void setSold(String sold) {
          this.sold = sold;
     }

     public double getOrigPrice() {
          return origPrice;
     }

     public void setOrigPrice(double origPrice) {
          this.origPrice = origPrice;
     }

     public String getParam() {
          return param;
     }

     public void setParam(String param) {
          this.param = param;
     }

     public String getSaleUnit() {
          return saleUnit;
     }

     public void setSaleUnit(String saleUnit) {
          this.saleUnit = saleUnit;
     }

     public String getWeight() {
          return weight;
     }

     public void setWeight(String weight) {
          this.weight = weight;
     }

     public int getIsShelf() {
          return isShelf;
     }

     public void setIsShelf(int isShelf) {
          this.isShelf = isShelf;
     }

     public String getUpc() {
          return upc;
     }

     public void setUpc(String upc) {
          this.upc = upc;
     }

     public String getSku() {
          return sku;
     }

     public void setSku(String sku) {
          this.sku = sku;
     }

     public String getWareQd() {
          return wareQd;
     }

     public void setWareQd(String wareQd) {
          this.wareQd = wareQd;
     }

     public String getTaskId() {
          return taskId;
     }

     public void setTaskId(String taskId) {
          this.taskId = taskId;
     }

     public String getTaskName() {
          return taskName;
     }

     public void setTaskName(String taskName) {
          this.taskName = taskName;
     }

     public String getTaskRemark() {
          return taskRemark;
     }

     public void setTaskRemark(String taskRemark) {
          this.taskRemark = taskRemark;
     }

     public String getTaskTypeSub() {
          return taskTypeSub;
     }

     public void setTaskTypeSub(String taskTypeSub) {
          this.taskTypeSub = taskTypeSub;
     }

     public String getIntroduction() {
          return introduction;
     }

     public void setIntroduction(String introduction) {
          this.introduction = introduction;
     }

     public String getProductArea() {
          return productArea;
     }

     public void setProductArea(String productArea) {
          this.productArea = productArea;
     }

     public String getRotationImage() {
          return rotationImage;
     }

     public void setRotationImage(String rotationImage) {
          this.rotationImage = rotationImage;
     }

     public String getCatId() {
          return catId;
     }

     public void setCatId(String catId) {
          this.catId = catId;
     }

     public String getId() {
          return id;
     }

     public void setId(String id) {
          this.id = id;
     }

     public String getName() {
          return name;
     }

     public void setName(String name) {
          this.name = name;
     }

     public String getImagePath() {
          return imagePath;
     }

     public void setImagePath(String imagePath) {
          this.imagePath = imagePath;
     }

     public String getCategory() {
          return category;
     }

     public void setCategory(String category) {
          this.category = category;
     }

     public String getBrandName() {
          return brandName;
     }

     public void setBrandName(String brandName) {
          this.brandName = brandName;
     }

     public String getStock() {
          return stock;
     }

     public void setStock(String stock) {
          this.stock = stock;
     }

     public String getState() {
          return state;
     }

     public void setState(String state) {
          this.state = state;
     }

     public double getPrice() {
          return price;
     }

     public void setPrice(double price) {
          this.price = price;
     }

     public double getFreight() {
          return freight;
     }

     public void setFreight(double freight) {
          this.freight = freight;
     }

     public int getIsJd() {
          return isJd;
     }

     public void setIsJd(int isJd) {
          this.isJd = isJd;
     }

     public long getCreateDate() {
          return createDate;
     }

     public void setCreateDate(long createDate) {
          this.createDate = createDate;
     }

     public long getUpdateDate() {
          return updateDate;
     }

     public void setUpdateDate(long updateDate) {
          this.updateDate = updateDate;
     }
}
