/*
 * Data holder for a category record: ids for itself, its category and its parent, a name, an
 * integer class, state and sort order, a picture URL, and creation and update times stored as
 * long. It can be built empty and filled through setters, or filled at once through the
 * ten-argument constructor. Getters return fields unchanged.
 */
package com.mitaza.runpaybus.entity;

public class MakeType {
    private String id;
    private String catId;
    private String parentId;
    private String name;
    /**
     * catClass, state and sort are primitive ints, so an instance built with the empty constructor
     * reports 0 for each until they are set.
     */
    private int catClass;
    private int state;
    private String pictureUrl;
    private int sort;
    private long createDate;
    private long updateDate;

    public MakeType() {
    }

    public int getCatClass() {
        return catClass;
    }

    public String getCatId() {
        return catId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getSort() {
        return sort;
    }

    public int getState() {
        return state;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setCatClass(int catClass) {
        this.catClass = catClass;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * createTime and updateTime arrive as int and are widened to the long fields, so this
     * constructor can only carry values within the int range; larger times have to go through
     * setCreateDate and setUpdateDate.
     */
    public MakeType(String id, String catId, String parentId, String name, int catClass, int state, String pictureUrl, int sort, int createTime, int updateTime) {
        this.id = id;
        this.catId = catId;
        this.parentId = parentId;
        this.name = name;
        this.catClass = catClass;
        this.state = state;
        this.pictureUrl = pictureUrl;
        this.sort = sort;
        this.createDate = createTime;
        this.updateDate = updateTime;
    }
}
