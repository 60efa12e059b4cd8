/*
 * Holds one payment order as text, filled by chained setters that each return this. A whole order
 * can therefore be built in one expression, such as new
 * WeltaNiaPay().setOrderNum(a).setProductId(b). WeltaNiaApi.onPay keeps the latest order so that
 * the payment report can carry it. Price, count and exchange rate stay strings and are never
 * parsed here.
 */
package com.weltania.android.bean;

public class WeltaNiaPay {
    private String orderNum;
    private String productId;
    private String productName;
    private String productDesc;
    private String productCount;
    private String productPrice;
    private String currencyName;
    private String exchangeRate;
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;

    public WeltaNiaPay setOrderNum(String orderNum) { this.orderNum = orderNum; return this; }
    public WeltaNiaPay setProductId(String productId) { this.productId = productId; return this; }
    public WeltaNiaPay setProductName(String productName) { this.productName = productName; return this; }
    public WeltaNiaPay setProductDesc(String productDesc) { this.productDesc = productDesc; return this; }
    public WeltaNiaPay setProductCount(String productCount) { this.productCount = productCount; return this; }
    /**
     * Stored as given: nothing here checks that the text is a number.
     */
    public WeltaNiaPay setProductPrice(String productPrice) { this.productPrice = productPrice; return this; }
    public WeltaNiaPay setCurrencyName(String currencyName) { this.currencyName = currencyName; return this; }
    public WeltaNiaPay setExchangeRate(String exchangeRate) { this.exchangeRate = exchangeRate; return this; }
    public WeltaNiaPay setRoleId(String roleId) { this.roleId = roleId; return this; }
    public WeltaNiaPay setRoleName(String roleName) { this.roleName = roleName; return this; }
    public WeltaNiaPay setServerId(String serverId) { this.serverId = serverId; return this; }
    public WeltaNiaPay setServerName(String serverName) { this.serverName = serverName; return this; }

    /**
     * productDesc, productCount, serverId and serverName have no getter, so outside this class
     * only reflection, as BRJson.toJson uses, reads them.
     */
    public String getOrderNum() { return orderNum; }
    public String getProductId() { return productId; }
    public String getProductName() { return productName; }
    public String getProductPrice() { return productPrice; }
    public String getCurrencyName() { return currencyName; }
    public String getExchangeRate() { return exchangeRate; }
    public String getRoleId() { return roleId; }
    public String getRoleName() { return roleName; }
}
