// Stand-in for the QianYou channel SDK (a sign-in and billing service): a payment order.
package com.pgame.sdkall.entity;

public class QYPayInfo {
    public String callBackStr, cpOrderId, roleId, roleName, productId, productName, gameGold, currency, exStr;
    public int money, payType, moreCharge, rate;

    public void setCallBackStr(String callBackStr) { this.callBackStr = callBackStr; }
    public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setProductId(String productId) { this.productId = productId; }
    public void setMoney(int money) { this.money = money; }
    public void setPayType(int payType) { this.payType = payType; }
    public void setMoreCharge(int moreCharge) { this.moreCharge = moreCharge; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setRate(int rate) { this.rate = rate; }
    public void setGameGold(String gameGold) { this.gameGold = gameGold; }
    public void setCurrency(String currency) { this.currency = currency; }
    public void setExStr(String exStr) { this.exStr = exStr; }
}
