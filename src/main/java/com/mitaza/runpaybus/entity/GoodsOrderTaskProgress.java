/*
 * Describes one order's task progress: goods name, image and prices, task identity and text,
 * reduction counters, and a list of ShoppTaskList entries. Each entry holds a client's identity
 * and a task's bonus, target and type. The outer object only stores values. The only logic is
 * ShoppTaskList.getTaskTip, which turns a task's type and numeric target into a display sentence.
 */
package com.mitaza.runpaybus.entity;

import java.util.ArrayList;
import java.util.List;

public class GoodsOrderTaskProgress {

    private String clientId;
    /**
     * Prices mix types: discount, original and current price are strings while reducedPrice is a
     * double, so any arithmetic needs parsing first.
     */
    private String discountPrice;
    private String goodsName;
    private String imagePath;
    private String orderId;
    private String origPrice;
    private String price;
    /**
     * Int counters default to 0 when unset.
     */
    private int reducedNum;
    private double reducedPrice;
    private String taskId;
    private String taskName;
    private String taskRemark;
    private String taskTypeSub;
    private int totalFre;

    /**
     * Starts empty, and getShoppTaskList returns this same list object rather than a copy, so
     * adding through it changes this progress object.
     */
    private List<ShoppTaskList> shoppTaskList = new ArrayList<>();

    public String getClientId() {
        return clientId;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrigPrice() {
        return origPrice;
    }

    public String getPrice() {
        return price;
    }

    public int getReducedNum() {
        return reducedNum;
    }

    public double getReducedPrice() {
        return reducedPrice;
    }

    public List<ShoppTaskList> getShoppTaskList() {
        return shoppTaskList;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskRemark() {
        return taskRemark;
    }

    public String getTaskTypeSub() {
        return taskTypeSub;
    }

    public int getTotalFre() {
        return totalFre;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrigPrice(String origPrice) {
        this.origPrice = origPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReducedNum(int reducedNum) {
        this.reducedNum = reducedNum;
    }

    public void setReducedPrice(double reducedPrice) {
        this.reducedPrice = reducedPrice;
    }

    public void setShoppTaskList(List<ShoppTaskList> shoppTaskList) {
        this.shoppTaskList = shoppTaskList;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskRemark(String taskRemark) {
        this.taskRemark = taskRemark;
    }

    public void setTaskTypeSub(String taskTypeSub) {
        this.taskTypeSub = taskTypeSub;
    }

    public void setTotalFre(int totalFre) {
        this.totalFre = totalFre;
    }

    /**
     * Inner, non-static class, so an instance can only be created through an enclosing
     * GoodsOrderTaskProgress, as in outer.new ShoppTaskList().
     */
    public class ShoppTaskList {

        private String clientIcon;
        private String clientId;
        private String clientName;
        private String goodsTaskId;
        /**
         * The bonus is a double, and no rounding is applied here.
         */
        private double taskBonus;
        private String taskId;
        private String taskName;
        private String taskTarget;
        private String taskTypeSub;

        public String getClientIcon() {
            return clientIcon;
        }

        public String getClientId() {
            return clientId;
        }

        public String getClientName() {
            return clientName;
        }

        public String getGoodsTaskId() {
            return goodsTaskId;
        }

        public double getTaskBonus() {
            return taskBonus;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getTaskTarget() {
            return taskTarget;
        }

        /**
         * Builds a completion sentence from taskTarget divided by 1000 with integer division, so
         * fractions are dropped: a target of "5000" gives 5 and "2500" gives 2. The unit word
         * depends only on whether taskTypeSub equals "walk".
         */
        public String getTaskTip() {
            try {
                // Comparing from the literal side means a null taskTypeSub is simply unequal and
                // falls to the other branch instead of throwing.
                if ("walk".equals(taskTypeSub)) {
                    // Thousand-step unit: a target of "8000" yields the sentence with 8 and the
                    // step unit.
                    return "已完成一次" + (Integer.valueOf(taskTarget)) / 1000 + "千步的任务";
                } else {
                    // Any type other than "walk", including null, gets the kilometre unit with the
                    // same division; for example, "3000" gives 3.
                    return "已完成一次" + (Integer.valueOf(taskTarget)) / 1000 + "公里的任务";
                }
            } catch (Exception e) {
                // The parse failure is only printed, and execution continues to the generic text
                // below.
                e.printStackTrace();

            }
            // Reached when taskTarget is null, not an integer, or out of int range. A generic
            // text without a target value or unit is returned.
            return "已完成一次任务";
        }

        public String getTaskTypeSub() {
            return taskTypeSub;
        }

        public void setClientIcon(String clientIcon) {
            this.clientIcon = clientIcon;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public void setGoodsTaskId(String goodsTaskId) {
            this.goodsTaskId = goodsTaskId;
        }

        public void setTaskBonus(double taskBonus) {
            this.taskBonus = taskBonus;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setTaskTarget(String taskTarget) {
            this.taskTarget = taskTarget;
        }

        public void setTaskTypeSub(String taskTypeSub) {
            this.taskTypeSub = taskTypeSub;
        }
    }
}
