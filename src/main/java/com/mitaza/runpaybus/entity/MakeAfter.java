/*
 * Holds one after-sale request record as plain fields with getters and setters, and derives
 * display labels from the integer state and type codes. getStateAndType, getStateMsg and
 * getTypeMsg read only those two fields at call time, so a label always reflects the latest
 * setState or setType call. Every setter stores its argument as given with no checks. The int
 * fields start at 0, for which all three label methods return an empty string.
 */
package com.mitaza.runpaybus.entity;

public class MakeAfter {

    private String afsOrderId;
    private int afsServiceId;
    private String applyReason;
    private int approval;
    private String clientId;
    /**
     * Dates are kept as strings exactly as set; nothing here parses or compares them.
     */
    private String createDate;
    private String goodsId;
    private String goodsName;
    private String id;
    private String imagePath;
    private int number;
    private String op;
    private String orderId;
    /**
     * price and totalPrice are independent values; nothing here computes one from the other or
     * from number.
     */
    private double price;
    private String reasonImagePath;
    private String receiptAddress;
    private String sku;
    private String spec;
    /**
     * state and type are read by the label methods below; codes outside the handled ranges give an
     * empty label rather than an error.
     */
    private int state;
    private String takeAddress;
    private String takeDate;
    private double totalPrice;
    private int type;
    private String updateDate;

    public String getAfsOrderId() {
        return afsOrderId;
    }

    public int getAfsServiceId() {
        return afsServiceId;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public int getApproval() {
        return approval;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getNumber() {
        return number;
    }

    public String getOp() {
        return op;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getPrice() {
        return price;
    }

    public String getReasonImagePath() {
        return reasonImagePath;
    }

    public String getReceiptAddress() {
        return receiptAddress;
    }

    public String getSku() {
        return sku;
    }

    public String getSpec() {
        return spec;
    }

    public int getState() {
        return state;
    }

    /**
     * Label combining the after-sale state and type.
     *     type: integer - 1-维修，2-换货，3-退货/退款 4-未收到  5-退款
     */
    public String getStateAndType() {
        // Pairs states 1 and 2 with types 1 to 5. For example, state 2 with type 3 returns the
        // label for a completed return and refund, while state 1 with type 6 matches no branch and
        // falls through to the empty string.
        if (state == 1 && type == 1) {
            return "待维修";
        } else if (state == 1 && type == 2){
            return "待换货";
        } else if (state == 1 && type == 3) {
            return "待退货退款";
        } else if (state == 1 && type == 4) {
            return "待退";
        } else if (state == 1 && type == 5) {
            return "待退款";
        } else if (state == 2 && type == 1) {
            return "已维修";
        } else if (state == 2 && type == 2) {
            return "已换货";
        } else if (state == 2 && type == 3) {
            return "退货退款成功";
        } else if (state == 2 && type == 4) {
            return "退货成功";
        } else if (state == 2 && type == 5) {
            return "退款成功";
        } else if (state == 3) {
            return "申请撤销";
        } else if (state == 4) {
            return "已驳回";
        }
        // Reached for state 0, state 5 and up, negative codes, and state 1 or 2 with a type
        // outside 1 to 5.
        return "";
    }

    /**
     * Maps states 1 to 6 to a separate label set that ignores type, so the same state reads
     * differently here than in getStateAndType: state 2 gives the awaiting-completion label here
     * but a done label there. Any other state, including the default 0, returns an empty string.
     */
    public String getStateMsg() {
        if (state == 1) {
            return "待支付";
        }
        if (state == 2) {
            return "待完成";
        }
        if (state == 3) {
            return "待发货";
        }
        if (state == 4) {
            return "待收货";
        }
        if (state == 5) {
            return "待评价";
        }
        if (state == 6) {
            return "已评价";
        }
        return "";
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public String getTakeDate() {
        return takeDate;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public int getType() {
        return type;
    }

    /**
     * Labels type alone, using the type codes noted on getStateAndType; types outside 1 to 5
     * return an empty string.
     */
    public String getTypeMsg() {
        if (type == 1) {
            return "维修";
        }
        if (type == 2) {
            return "换货";
        }
        if (type == 3) {
            return "退货/退款";
        }
        if (type == 4) {
            return "未收到货";
        }
        if (type == 5) {
            return "退款";
        }
        return "";
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setAfsOrderId(String afsOrderId) {
        this.afsOrderId = afsOrderId;
    }

    public void setAfsServiceId(int afsServiceId) {
        this.afsServiceId = afsServiceId;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public void setApproval(int approval) {
        this.approval = approval;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setReasonImagePath(String reasonImagePath) {
        this.reasonImagePath = reasonImagePath;
    }

    public void setReceiptAddress(String receiptAddress) {
        this.receiptAddress = receiptAddress;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    /**
     * No range check: any int is stored, and the label methods decide at read time what it shows.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public void setTakeDate(String takeDate) {
        this.takeDate = takeDate;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
