/*
 * Stand-in routes of the shop's server for orders, payment, account periods and the wallet
 * (part of the backend stand-in, see ShopServer). Orders are the rows of the "orders" table
 * (made by the cart/check-out routes or seeded in data.json), with the fields of the app's
 * OrderBean; an order line (bizTradeGoodsList) needs only goodsId, skuId and sellCount, the rest
 * is filled from the goods data. Every status change is checked against the order's present
 * status, as the real server does, and refused with a message when it does not apply.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static backend.ShopServer.d;
import static backend.ShopServer.l;
import static backend.ShopServer.page;
import static backend.ShopServer.str;
import static backend.ShopServer.time;

/**
 * Serves the order, payment, bank-card, wallet and account-period routes on the ShopServer given
 * to register. Handlers read request parameters, find rows in the server's JSON tables, check
 * ownership and status, change those rows in place, and throw ShopServer.Fail with a message to
 * refuse. orderView and settlementView work on deep copies and fill in the totals. Balance and
 * bank-card payments, top-ups and withdrawals take two calls: an apply call stores a payments row
 * holding an SMS code, and a second call checks that code before moving money or status.
 * Account-period payments add the order to the user's open bill (status -1) for that shop.
 */
final class OrderRoutes {

    static final String API = ShopServer.API;

    /** Order statuses (tradeStatus). */
    static final int CANCELLED = 0, TO_REVIEW = 1, TO_PAY = 2, PAYING = 3, TO_SHIP = 4, TO_RECEIVE = 5,
            TO_MAIL_INVOICE = 6, TO_CONFIRM_INVOICE = 7, FINISHED = 9;

    final ShopServer s;

    private OrderRoutes(ShopServer s) {
        this.s = s;
    }

    static void register(ShopServer s) {
        new OrderRoutes(s).routes();
    }

    void routes() {
        // orders
        s.login(API + "/biz/trade/tradePageList", this::orderPage);
        s.login(API + "/biz/trade/getInfo", r -> orderView(visibleOrder(r, "id"), r.userId()));
        s.login(API + "/biz/trade/update", this::updateOrder);
        s.login(API + "/biz/trade/sendMessage", this::remindShipping);
        s.login("/prod-api/express/query/getInfo", this::logistics);
        s.open(API + "/supply/chain/getExpressInfo", this::expressInfo);
        s.login(API + "/biz/trade/getVoucherImgBuyer", r -> str(order(r, "tradeId"), "voucherImgBuyerUrl"));
        s.login(API + "/biz/trade/uploadVoucher", this::uploadVoucher);
        // proxy payment (代付)
        s.login(API + "/biz/trade/launchAgent/launch", r -> agentInfo(r, order(r, "id"), false));
        s.login(API + "/biz/trade/launchAgent/apply", r -> applyAgent(r, order(r, "tradeId"), false));
        s.login(API + "/biz/trade/rejectAgentApply", r -> rejectAgent(r, agentOrder(r, "orders", "tradeId")));
        s.login(API + "/yunst/pay/getAgentOrderPayInfo", this::agentPayInfo);

        // check-out and payment
        s.login(API + "/yunst/pay/isCanPayForTrade", r -> canPay(order(r, "tradeId")) ? "1" : "0");
        s.login(API + "/yunst/pay/getOrderPayInfoNew", r -> payInfo(r, r.num("type", 1) == 2
                ? settlement(r, "dataId") : order(r, "dataId"), r.num("type", 1) == 2));
        s.login(API + "/biz/trade/cart/orderIntegralNums", r -> points(r.num("price", 0)));
        s.login(API + "/yunst/pay/saveTradePostAndInvoiceInfo", this::saveAddressAndInvoice);
        s.login(API + "/new/pay/agentCollectApplyNew", r -> payApply(r, false));
        s.login(API + "/new/pay/agentCollectApply", r -> payApply(r, true));
        s.login(API + "/yunst/pay/payForFast", this::payForFast);
        s.login(API + "/yunst/pay/getAgentCollectStatus", this::payState);
        s.login(API + "/yunst/pay/getUserPayAuditStatus", r -> 0);

        // bank card (quick pay)
        s.login(API + "/yunst/pay/getBindBankCard", this::bindCardInfo);
        s.open(API + "/yunst/pay/getBankCardBin", r -> bankOfCard(r.str("cardNo")));
        s.login(API + "/yunst/pay/getBindBankCardVerificationCode", this::bindCardCode);
        s.login(API + "/yunst/pay/bindBankCard", this::bindCard);
        s.login(API + "/yunst/pay/unbindBankCard", this::unbindCard);

        // wallet: balance, records, recharge, withdraw
        s.login(API + "/yunst/pay/getBuyerBalance", this::balance);
        s.login(API + "/biz/payYunstAccountBalance/pageList", this::balanceRecords);
        s.login(API + "/yunst/pay/getDepositApplyStatus", this::depositStatus);
        s.login(API + "/yunst/pay/buyerDepositApply", this::depositApply);
        s.login(API + "/yunst/pay/payForFastToBuyerDeposit", this::payDeposit);
        s.login(API + "/yunst/pay/getWithdrawApplyStatus", this::withdrawStatus);
        s.login(API + "/yunst/pay/buyerWithdrawApply", this::withdrawApply);
        s.login(API + "/yunst/pay/payForWithdrawApply", this::payWithdraw);

        // account periods: granted periods, applications, bills
        s.login(API + "/biz/userCustomer/userSettlementPageList", this::accountPeriods);
        s.login(API + "/biz/userSettlementAudit/pageList", r -> page(s.rows("settlementAudits",
                a -> l(a, "userId") == r.userId()), r, 15));
        s.login(API + "/biz/userSettlementAudit/getUserSettlementStatus", this::applyStatus);
        s.login(API + "/biz/userSettlementAudit/getInfo", r -> audit(r));
        s.login(API + "/biz/userSettlementAudit/add", r -> saveAudit(r, null));
        s.login(API + "/biz/userSettlementAudit/update", r -> saveAudit(r, audit(r)));
        s.login(API + "/biz/userSettlementAudit/getVerifyToken", this::verifyToken);
        s.login(API + "/biz/userSettlementAudit/getVerifyStatus", this::verifyStatus);
        s.login(API + "/trade/settlement/pageList", this::settlementPage);
        s.login(API + "/trade/settlement/getInfo", r -> settlementView(settlement(r, "id"), r.userId()));
        s.login(API + "/trade/settlement/update", this::updateSettlement);
        s.login(API + "/biz/trade/settlementInfo", this::settlementOrders);
        s.login(API + "/trade/settlement/launchAgent/launch", r -> agentInfo(r, settlement(r, "id"), true));
        s.login(API + "/trade/settlement/launchAgent/apply", r -> applyAgent(r, settlement(r, "tradeSettlementId"), true));
        s.login(API + "/trade/settlement/rejectAgentApply",
                r -> rejectAgent(r, agentOrder(r, "settlements", "tradeSettlementId")));
        s.login(API + "/trade/settlement/lookVoucherImg", r -> str(settlement(r, "settlementId"), "voucherImgUrlBuyer"));
        s.login(API + "/trade/settlement/uploadVoucherImg", this::uploadSettlementVoucher);
    }

    // ---------------------------------------------------------------- orders

    /** The order named by the parameter, of the logged-in user. */
    JsonObject order(ShopServer.Req r, String param) {
        long id = r.num(param, -1);
        JsonObject o = s.find("orders", "id", id);
        if (o == null || l(o, "userId") != r.userId() || l(o, "isDelete") == 1) throw new ShopServer.Fail("订单不存在");
        return o;
    }

    /** An order the user may look at: their own, or one they were asked to pay for (代付). */
    JsonObject visibleOrder(ShopServer.Req r, String param) {
        JsonObject o = s.find("orders", "id", r.num(param, -1));
        if (o != null && l(o, "agentUserId") == r.userId() && l(o, "agentPayStatus") == 1 && l(o, "isDelete") != 1) return o;
        return order(r, param);
    }

    /** What the app's order list filter (tradeStatus parameter) lets through. */
    static Predicate<JsonObject> statusFilter(String filter) {
        if (filter.isEmpty()) return o -> true;
        switch (Integer.parseInt(filter)) {
            case -1: return o -> l(o, "tradeStatus") == TO_PAY || l(o, "tradeStatus") == PAYING;      // 待付款
            case -2: return o -> l(o, "tradeStatus") == TO_SHIP || l(o, "tradeStatus") == TO_RECEIVE; // 待收货
            case -3: return o -> l(o, "refundStatus") > 0 || l(o, "disputeStatus") > 0;               // 退款/售后
            case -4: return o -> l(o, "tradeStatus") == PAYING;                                        // 付款中
            default:
                int status = Integer.parseInt(filter);
                return o -> l(o, "tradeStatus") == status;
        }
    }

    Object orderPage(ShopServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        Predicate<JsonObject> filter = statusFilter(r.str("tradeStatus"));
        for (JsonObject o : s.rows("orders", o -> (l(o, "userId") == r.userId()
                || (l(o, "agentUserId") == r.userId() && l(o, "agentPayStatus") == 1)) && l(o, "isDelete") != 1)) {
            if (filter.test(o)) list.add(orderView(o, r.userId()));
        }
        list.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "createTime"))).reversed());
        return page(list, r, 15);
    }

    JsonObject orderView(JsonObject order) {
        return orderView(order, l(order, "userId"));
    }

    /**
     * An order as the app reads it: lines with names and prices, totals, the shop, no null status,
     * and what the viewer may do about paying it: the buyer may ask their proxy payer (代付) or pay
     * by account period; the proxy payer is asked to confirm.
     */
    JsonObject orderView(JsonObject order, long viewer) {
        JsonObject o = order.deepCopy();
        for (String k : new String[]{"tradeStatus", "dealyStatus", "refundStatus", "disputeStatus", "specialFlg", "payWay", "invoiceType"}) {
            if (!o.has(k) || o.get(k).isJsonNull()) o.addProperty(k, 0);
        }
        boolean toPay = l(o, "tradeStatus") == TO_PAY, asked = l(o, "agentPayStatus") == 1;
        boolean buyer = viewer == l(o, "userId");
        o.addProperty("showLaunchTradeAgent", buyer && toPay && !asked && hasAgent(l(o, "userId")) ? 1 : 0);
        o.addProperty("showTradeAgentIng", buyer && toPay && asked ? 1 : 0);
        o.addProperty("showTradeAgentToConfirm", !buyer && toPay && asked ? 1 : 0);
        o.addProperty("showTradeSettlement", buyer && toPay && !asked && accountPeriod(viewer, l(o, "shopId")) != null ? 1 : 0);
        if (!buyer && asked) askedBy(o);
        JsonObject shop = s.find("shops", "id", l(o, "shopId"));
        if (shop != null) {
            o.add("shopName", shop.get("shopName"));
            o.add("shopMobile", shop.get("shopContactTel"));
            o.add("brandAllianceFlg", shop.get("brandAllianceFlg"));
            o.add("payingMerchantFlg", shop.get("payingMerchantFlg"));
        }
        JsonObject user = s.find("users", "userId", l(o, "userId"));
        if (user != null && !o.has("userName")) o.add("userName", user.get("nickName"));
        double goodsAmount = 0;
        long count = 0;
        JsonArray lines = o.has("bizTradeGoodsList") ? o.getAsJsonArray("bizTradeGoodsList") : new JsonArray();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject good = s.find("goods", "goodsId", l(line, "goodsId"));
            JsonObject sku = sku(good, l(line, "skuId"));
            if (good != null) {
                for (String k : new String[]{"goodsName", "brandName", "unit", "goodsImgUrl"}) {
                    if (!line.has(k)) line.add(k, good.get(k));
                }
            }
            if (sku != null) {
                if (!line.has("skuName")) line.add("skuName", sku.get("skuName"));
                if (!line.has("goodsAmount")) line.addProperty("goodsAmount", d(sku, "price"));
            }
            if (!line.has("tradeSkuList")) {   // the line's SKUs, as the detail's 规格 dialog lists them
                JsonObject part = new JsonObject();
                for (String k : new String[]{"goodsId", "skuId", "skuName", "sellCount", "goodsAmount"}) part.add(k, line.get(k));
                JsonArray skus = new JsonArray();
                skus.add(part);
                line.add("tradeSkuList", skus);
            }
            goodsAmount += d(line, "goodsAmount") * l(line, "sellCount");
            count += l(line, "sellCount");
        }
        if (!o.has("goodsCount")) o.addProperty("goodsCount", count);
        if (!o.has("skuCount")) o.addProperty("skuCount", lines.size());
        if (!o.has("goodsAmount")) o.addProperty("goodsAmount", round(goodsAmount));
        double orig = round(d(o, "goodsAmount") + d(o, "postageAmount"));
        if (!o.has("origAmount")) o.addProperty("origAmount", orig);
        if (!o.has("rcvTotal")) {
            o.addProperty("rcvTotal", round(orig - d(o, "discountAmount") - d(o, "couponAmount") - d(o, "platformCouponAmount")));
        }
        return o;
    }

    static JsonObject sku(JsonObject good, long skuId) {
        if (good == null) return null;
        for (JsonElement e : good.getAsJsonArray("skus")) {
            if (l(e.getAsJsonObject(), "skuId") == skuId) return e.getAsJsonObject();
        }
        return null;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    /** One update call carries one change: delete, a new status, account-period pay, after-sale, dispute or extend receipt. */
    Object updateOrder(ShopServer.Req r) {
        JsonObject o = order(r, "id");
        long status = l(o, "tradeStatus");
        if (r.num("isDelete", 0) == 1) {
            if (status != CANCELLED && status != FINISHED) throw new ShopServer.Fail("只能删除已取消或已完结的订单");
            o.addProperty("isDelete", 1);
            return null;
        }
        if (r.num("payWay", 0) == 9) return payByAccountPeriod(r, o);
        if (r.num("refundStatus", 0) == 1) {
            if (status < TO_SHIP || status == 8) throw new ShopServer.Fail("订单未付款，不能申请售后");
            if (l(o, "refundStatus") == 1) throw new ShopServer.Fail("订单售后中请勿重复操作");
            JsonObject refund = new JsonObject();
            refund.addProperty("refundType", r.num("refundType", 4));
            refund.addProperty("remark", r.str("remark"));
            refund.addProperty("imgUrl", r.str("imgUrl"));
            refund.addProperty("createTime", now());
            refund.addProperty("isReturnAll", 0);
            o.add("bizTradeRefund", refund);
            o.addProperty("refundStatus", 1);
            return null;
        }
        if (r.num("disputeStatus", 0) == 1) {
            if (l(o, "disputeStatus") == 1 || l(o, "disputeStatus") == 4) throw new ShopServer.Fail("订单争议中请勿重复操作");
            o.addProperty("disputeStatus", 1);
            o.addProperty("disputeLevel", r.num("disputeLevel", 1));
            o.addProperty("disputeType", r.num("disputeType", 4));
            o.addProperty("disputeRemark", r.str("disputeRemark"));
            o.addProperty("disputeImgUrl", r.str("disputeImgUrl"));
            o.addProperty("disputeTime", now());
            JsonObject dispute = new JsonObject();
            dispute.addProperty("remark", "平台处理中");
            dispute.addProperty("updateTime", now());
            o.add("bizTradeDispute", dispute);
            if (!o.has("bizTradeRefund")) o.add("bizTradeRefund", new JsonObject());
            return null;
        }
        if (r.num("dealyStatus", 0) == 1) {
            if (status != TO_RECEIVE && status != TO_CONFIRM_INVOICE) throw new ShopServer.Fail("订单当前状态不能延长收货");
            if (l(o, "dealyStatus") > 0) throw new ShopServer.Fail("已申请过延长收货");
            o.addProperty("dealyStatus", 1);
            o.addProperty("delayType", r.num("delayType", 0));
            o.addProperty("delayUserId", r.userId());
            o.addProperty("delayTime", now());
            return null;
        }
        switch ((int) r.num("tradeStatus", -1)) {
            case CANCELLED:
                if (status != TO_REVIEW && status != TO_PAY) throw new ShopServer.Fail("订单当前状态不能取消");
                if (l(o, "agentPayStatus") == 1) throw new ShopServer.Fail("订单代付中，不能取消");
                o.addProperty("tradeStatus", CANCELLED);
                o.addProperty("cancelRemark", r.str("cancelRemark"));
                o.addProperty("cancelUserId", r.userId());
                o.addProperty("cancelTime", now());
                return null;
            case FINISHED: // 确认收货: an order that wants an invoice then waits for it
                if (status != TO_RECEIVE) throw new ShopServer.Fail("订单当前状态不能确认收货");
                o.addProperty("receiveTime", now());
                o.addProperty("receiveUserId", r.userId());
                o.addProperty("tradeStatus", l(o, "isNeedInvoice") == 1 ? TO_MAIL_INVOICE : FINISHED);
                return null;
            case 8: // 确认发票
                if (status != TO_CONFIRM_INVOICE) throw new ShopServer.Fail("订单当前状态不能确认发票");
                o.addProperty("invoiceConfirmTime", now());
                o.addProperty("tradeStatus", FINISHED);
                return null;
            default:
                throw new ShopServer.Fail("不支持的订单操作");
        }
    }

    /** 账期支付 from the order detail: the order joins the shop's bill that is still being collected. */
    Object payByAccountPeriod(ShopServer.Req r, JsonObject o) {
        if (!canPay(o)) throw new ShopServer.Fail("订单当前状态不能付款");
        JsonObject period = accountPeriod(r.userId(), l(o, "shopId"));
        if (period == null) throw new ShopServer.Fail("暂未开通该店铺账期");
        paid(o, 9, 0, 0, null);
        return 1;
    }

    Object remindShipping(ShopServer.Req r) {
        JsonObject o = order(r, "id");
        if (l(o, "tradeStatus") != TO_SHIP) throw new ShopServer.Fail("订单不是待发货状态");
        o.addProperty("remindCount", l(o, "remindCount") + 1);
        o.addProperty("remindTime", now());
        return null;
    }

    /** Logistics of an order that has been shipped: the row of the "logistics" table for its id. */
    Object logistics(ShopServer.Req r) {
        JsonObject o = order(r, "tradeId");
        if (l(o, "tradeStatus") < TO_RECEIVE) throw new ShopServer.Fail("订单尚未发货");
        List<JsonObject> rows = s.rows("logistics", x -> l(x, "tradeId") == l(o, "id"));
        return rows.isEmpty() ? new JsonObject() : rows.get(0);
    }

    /** Logistics by an order number (points exchanges), in the ExpressList form. */
    Object expressInfo(ShopServer.Req r) {
        String sn = r.str("orderSn");
        List<JsonObject> rows = s.rows("logistics", x -> sn.equals(str(x, "orderSn")));
        if (rows.isEmpty()) throw new ShopServer.Fail("暂无物流信息");
        JsonObject o = rows.get(0).deepCopy();
        o.add("ExpressList", o.get("list"));
        return o;
    }

    Object uploadVoucher(ShopServer.Req r) {
        JsonObject o = order(r, "tradeId");
        if (l(o, "tradeStatus") != TO_PAY) throw new ShopServer.Fail("订单不是待付款状态");
        if (r.str("imgUrl").isEmpty()) throw new ShopServer.Fail("请上传凭证");
        o.addProperty("voucherImgBuyerUrl", r.str("imgUrl"));
        return null;
    }

    // ---------------------------------------------------------------- proxy payment (代付)

    /** The order or bill a proxy payer was asked to pay. */
    JsonObject agentOrder(ShopServer.Req r, String table, String param) {
        JsonObject o = s.find(table, "id", r.num(param, -1));
        if (o == null || l(o, "agentUserId") != r.userId() || l(o, "agentPayStatus") != 1) throw new ShopServer.Fail("代付申请不存在");
        return o;
    }

    /** The user's proxy payer (代付人): the first of their userAgents rows that is in use. */
    JsonObject agentOf(long userId) {
        List<JsonObject> list = s.rows("userAgents", a -> l(a, "userId") == userId && l(a, "status") == 1 && l(a, "isDelete") != 1);
        if (list.isEmpty()) throw new ShopServer.Fail("请先添加代付人");
        return list.get(0);
    }

    Object agentInfo(ShopServer.Req r, JsonObject row, boolean bill) {
        JsonObject agent = agentOf(r.userId());
        JsonObject v = new JsonObject();
        v.add("realName", agent.get("realName"));
        v.add("phoneNumber", agent.get("phoneNumber"));
        v.addProperty("rcvTotal", bill ? d(settlementView(row), "rcvTotalAmount") : d(orderView(row), "rcvTotal"));
        if (!bill) {
            JsonObject coupons = coupons(r.userId(), orderView(row));
            v.add("platformUserCouponResults", coupons.get("platform"));
            v.add("shopUserCouponResults", coupons.get("shop"));
        }
        return v;
    }

    Object applyAgent(ShopServer.Req r, JsonObject row, boolean bill) {
        if (bill ? l(row, "status") != 1 : !canPay(row)) throw new ShopServer.Fail("当前状态不能申请代付");
        if (l(row, "agentPayStatus") == 1) throw new ShopServer.Fail("代付申请中，请勿重复申请");
        JsonObject agent = agentOf(r.userId());
        JsonObject agentUser = s.userByPhone(str(agent, "phoneNumber"));
        if (agentUser == null) throw new ShopServer.Fail("代付人尚未注册");
        row.addProperty("agentPayStatus", 1);
        row.addProperty("agentStaus", 1);
        row.add("agentRealName", agent.get("realName"));
        row.add("agentPhoneNumber", agent.get("phoneNumber"));
        row.addProperty("agentUserId", l(agentUser, "userId"));
        row.addProperty("launchAgentUserId", r.userId());
        row.addProperty("launchAgentStartTime", now());
        row.addProperty("launchAgentEndTime", time(System.currentTimeMillis() + 3 * 24 * 3600_000L));
        if (!bill) {
            row.addProperty("agentPlatformCouponId", r.num("platFormUserCouponId", 0));
            row.addProperty("agentShopCouponId", r.num("shopUserCouponId", 0));
        }
        return null;
    }

    /** The proxy payer declines: the order or bill is the buyer's to pay again. */
    Object rejectAgent(ShopServer.Req r, JsonObject row) {
        row.addProperty("agentPayStatus", 0);
        row.addProperty("agentStaus", 3);
        row.addProperty("launchAgentEndTime", now());
        row.remove("agentUserId");
        return null;
    }

    /** What the proxy payer's cashier shows: the amount, and the payer's own balance and phone. */
    Object agentPayInfo(ShopServer.Req r) {
        boolean bill = r.num("type", 1) == 2;
        JsonObject row = agentOrder(r, bill ? "settlements" : "orders", "dataId");
        return payInfo(r, row, bill);
    }

    // ---------------------------------------------------------------- check-out and payment

    /** The proxy payer is shown who asked them to pay (the agent name and phone fields name the other party). */
    void askedBy(JsonObject v) {
        JsonObject buyer = s.find("users", "userId", l(v, "userId"));
        if (buyer == null) return;
        String name = str(buyer, "realName");
        v.addProperty("agentRealName", name == null || name.isEmpty() ? str(buyer, "nickName") : name);
        v.add("agentPhoneNumber", buyer.get("phoneNumber"));
    }

    static boolean canPay(JsonObject o) {
        return l(o, "tradeStatus") == TO_PAY && l(o, "agentPayStatus") != 1;
    }

    boolean hasAgent(long userId) {
        return !s.rows("userAgents", a -> l(a, "userId") == userId && l(a, "status") == 1 && l(a, "isDelete") != 1).isEmpty();
    }

    /** The bill of the logged-in user named by the parameter. */
    JsonObject settlement(ShopServer.Req r, String param) {
        JsonObject o = s.find("settlements", "id", r.num(param, -1));
        if (o == null || (l(o, "userId") != r.userId() && l(o, "agentUserId") != r.userId())) throw new ShopServer.Fail("账单不存在");
        return o;
    }

    /** The account period the user holds with a shop, or null. */
    JsonObject accountPeriod(long userId, long shopId) {
        List<JsonObject> list = s.rows("userSettlements", p -> l(p, "userId") == userId && l(p, "shopId") == shopId);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The user's unused coupons that an order can take: its shop's and the platform's, the best one marked. */
    JsonObject coupons(long userId, JsonObject order) {
        JsonArray shop = new JsonArray(), platform = new JsonArray();
        for (JsonObject uc : s.rows("userCoupons", c -> l(c, "userId") == userId && l(c, "status") == 0)) {
            JsonObject c = s.find("coupons", "couponId", l(uc, "couponId"));
            if (c == null || d(c, "discount") > d(order, "goodsAmount")) continue;
            boolean platformCoupon = l(c, "shopId") == 0;
            if (!platformCoupon && l(c, "shopId") != l(order, "shopId")) continue;
            JsonObject v = new JsonObject();
            v.addProperty("id", uc.has("id") ? l(uc, "id") : l(c, "couponId"));
            v.addProperty("couponId", l(c, "couponId"));
            v.add("couponName", c.get("couponName"));
            v.addProperty("amount", String.valueOf(l(c, "discount")));   // 满 amount
            v.addProperty("discount", d(c, "amount"));                   // 减 discount
            v.addProperty("couponCategory", l(c, "couponCategory"));
            v.addProperty("shopId", String.valueOf(l(c, "shopId")));
            v.addProperty("userId", userId);
            v.addProperty("status", 0);
            v.add("validStartTime", c.get("validStartTime"));
            v.add("validEndTime", c.get("validEndTime"));
            (platformCoupon ? platform : shop).add(v);
        }
        for (JsonArray list : new JsonArray[]{shop, platform}) {
            JsonObject best = null;
            for (JsonElement e : list) {
                e.getAsJsonObject().addProperty("bestMatchFlg", 0);
                if (best == null || d(e.getAsJsonObject(), "discount") > d(best, "discount")) best = e.getAsJsonObject();
            }
            if (best != null) best.addProperty("bestMatchFlg", 1);
        }
        JsonObject o = new JsonObject();
        o.add("shop", shop);
        o.add("platform", platform);
        return o;
    }

    /** What the confirm and cashier screens show for an order (or a bill): amounts, coupons, address, invoice, pay options. */
    Object payInfo(ShopServer.Req r, JsonObject row, boolean bill) {
        JsonObject v = new JsonObject();
        v.addProperty("dataId", l(row, "id"));
        v.addProperty("userCouponId", "0");
        v.addProperty("platformCouponId", "0");
        v.addProperty("sellerPromotionDiscountId", "0");
        v.add("sellerPromotionDiscounts", new JsonArray());
        v.addProperty("withdrawalAmount", d(r.user, "balance"));
        v.add("payMobile", r.user.get("phoneNumber"));
        v.addProperty("reserveFundShowFlg", false);
        v.addProperty("bindBankCardStatus", card(r.userId()) == null ? 0 : 1);
        v.addProperty("isMakeFlg", l(row, "isMakeFlg"));   // 1: made by the shop for the buyer, who confirms the address
        // transfers go to the platform's collecting account, to the buyer's own sub-account number
        JsonObject payee = s.db.getAsJsonObject("payee");
        String subAccount = "9120" + String.format("%012d", r.userId());
        v.addProperty("openPaymentFlag", 1);
        v.add("openBankName", payee.get("openBankName"));
        v.add("companyName", payee.get("companyName"));
        v.addProperty("subAcctNo", subAccount);
        v.addProperty("pinganPayFlg", 1);
        v.addProperty("minshengPayFlg", 0);
        v.add("mainAccountName", payee.get("mainAccountName"));
        v.addProperty("subAccountNo", subAccount);
        JsonObject shop = s.find("shops", "id", l(row, "shopId"));
        v.addProperty("shopId", l(row, "shopId"));
        if (shop != null) {
            v.add("shopName", shop.get("shopName"));
            v.add("shopMobile", shop.get("shopContactTel"));
            v.add("brandAllianceFlg", shop.get("brandAllianceFlg"));
            v.add("payingMerchantFlg", shop.get("payingMerchantFlg"));
        }
        if (bill) {
            double total = d(settlementView(row), "rcvTotalAmount");
            v.addProperty("type", "2");
            v.addProperty("rcvTotal", total);
            v.addProperty("beforPlatformSubsidyAmount", String.valueOf(total));
            v.addProperty("platformSubsidyAmount", 0.0);
            v.addProperty("platformSubsidyFlg", false);
            v.addProperty("afterPlatformSubsidyAmount", total);
            v.addProperty("ifCanSettlePay", false);
            return v;
        }
        JsonObject o = orderView(row);
        JsonObject coupons = coupons(r.userId(), o);
        v.addProperty("type", "1");
        for (String k : new String[]{"tradeNo", "createTime", "shopConfirmTime", "goodsCount", "isNeedInvoice", "goodsAmount",
                "discountAmount", "postageAmount", "rcvTotal", "sendTo", "tel", "province", "city", "town", "addr", "customerRemark",
                "invoiceType", "taxPayerName", "taxPayerNumber", "registerAddress", "bankName", "bankAccount", "reserveMobile"}) {
            if (o.has(k)) v.add(k, o.get(k));
        }
        if (!v.has("discountAmount")) v.addProperty("discountAmount", 0.0);
        v.add("shopCoupons", coupons.get("shop"));
        v.add("platformCoupons", coupons.get("platform"));
        JsonObject period = accountPeriod(r.userId(), l(o, "shopId"));
        v.addProperty("ifCanSettlePay", period != null && canPay(o));
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("bizTradeGoodsList")) {
            JsonObject line = e.getAsJsonObject(), g = new JsonObject();
            for (String k : new String[]{"goodsId", "skuId", "goodsName", "brandName", "unit", "goodsImgUrl", "skuName", "sellCount"}) {
                g.add(k, line.get(k));
            }
            g.addProperty("shopId", l(o, "shopId"));
            g.addProperty("sellAmount", round(d(line, "goodsAmount") * l(line, "sellCount")));
            goods.add(g);
        }
        v.add("tradeGoods", goods);
        return v;
    }

    /** Points an amount earns: one per whole yuan. */
    static long points(double amount) {
        return (long) Math.floor(amount);
    }

    Object saveAddressAndInvoice(ShopServer.Req r) {
        JsonObject o = order(r, "tradeId");
        if (!canPay(o)) throw new ShopServer.Fail("订单当前状态不能修改");
        for (String k : new String[]{"sendTo", "tel", "province", "city", "town", "addr"}) {
            if (r.str(k).isEmpty()) throw new ShopServer.Fail("请填写完整的收货信息");
        }
        for (String k : new String[]{"sendTo", "tel", "province", "city", "town", "addr", "customerRemark"}) {
            o.addProperty(k, r.str(k));
        }
        if (!r.str("taxPayerName").isEmpty()) {
            o.addProperty("isNeedInvoice", 1);
            o.addProperty("invoiceType", r.num("invoiceType", 1));
            for (String k : new String[]{"taxPayerName", "taxPayerNumber", "registerAddress", "bankName", "bankAccount", "reserveMobile"}) {
                o.addProperty(k, r.str(k));
            }
        }
        return null;
    }

    /** A coupon of the user's that the order can take, by the id the app sends; null when none was chosen. */
    JsonObject chosenCoupon(ShopServer.Req r, String param, JsonObject order, boolean platform) {
        long id = r.num(param, 0);
        if (id <= 0) return null;
        for (JsonElement e : coupons(r.userId(), order).getAsJsonArray(platform ? "platform" : "shop")) {
            if (l(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        }
        throw new ShopServer.Fail("优惠券不可用");
    }

    /**
     * Starts a payment of an order (type 1) or a bill (type 2) by the chosen method: 8 balance and
     * 3 bank card wait for the SMS code sent to the paying phone; 99 account period pays at once;
     * 4 WeChat and 5 Alipay answer a QR code, 6 the Allinpay order: those are paid only when the
     * outside service says so, which never happens here.
     */
    Object payApply(ShopServer.Req r, boolean byAgent) {
        boolean bill = r.num("type", 1) == 2;
        JsonObject row = byAgent ? agentOrder(r, bill ? "settlements" : "orders", "dataId")
                : bill ? settlement(r, "dataId") : order(r, "dataId");
        if (bill ? l(row, "status") != 1 : !(l(row, "tradeStatus") == TO_PAY && (byAgent || l(row, "agentPayStatus") != 1))) {
            throw new ShopServer.Fail(bill ? "账单当前状态不能付款" : "订单当前状态不能付款");
        }
        String method = r.str("payMethod");
        double amount;
        JsonObject shopCoupon = null, platformCoupon = null;
        if (bill) {
            amount = d(settlementView(row), "rcvTotalAmount");
        } else {
            JsonObject o = orderView(row);
            if (!"99".equals(method)) {
                shopCoupon = chosenCoupon(r, "shopCouponId", o, false);
                platformCoupon = chosenCoupon(r, "platformCouponId", o, true);
            }
            amount = round(d(o, "rcvTotal") - (shopCoupon == null ? 0 : d(shopCoupon, "discount"))
                    - (platformCoupon == null ? 0 : d(platformCoupon, "discount")));
            amount = Math.max(amount, 0.01);
        }
        if ("99".equals(method)) {
            if (bill || accountPeriod(r.userId(), l(row, "shopId")) == null) throw new ShopServer.Fail("暂未开通该店铺账期");
            paid(row, 9, 0, 0, null);
            return payOrderBean(null, amount);
        }
        String phone;
        switch (method) {
            case "8":
                if (d(r.user, "balance") < amount) throw new ShopServer.Fail("余额不足");
                phone = str(r.user, "phoneNumber");
                break;
            case "3":
                JsonObject card = card(r.userId());
                if (card == null) throw new ShopServer.Fail("请先绑定银行卡");
                phone = str(card, "mobile");
                break;
            case "4": case "5": case "6":
                phone = null;
                break;
            default:
                throw new ShopServer.Fail("不支持的支付方式");
        }
        JsonObject pay = newPayment(r.userId(), bill ? 2 : 1, l(row, "id"), method, amount, phone);
        if (shopCoupon != null) pay.addProperty("shopCouponId", l(shopCoupon, "id"));
        if (platformCoupon != null) pay.addProperty("platformCouponId", l(platformCoupon, "id"));
        pay.addProperty("byAgent", byAgent);
        return payOrderBean(pay, amount);
    }

    JsonObject newPayment(long userId, int type, long dataId, String method, double amount, String phone) {
        JsonObject pay = new JsonObject();
        pay.addProperty("bizOrderNo", "P" + System.currentTimeMillis() + String.format("%04d", s.random.nextInt(10000)));
        pay.addProperty("userId", userId);
        pay.addProperty("type", type);
        pay.addProperty("dataId", dataId);
        pay.addProperty("payMethod", method);
        pay.addProperty("amount", amount);
        pay.addProperty("status", 0);
        pay.addProperty("createTime", now());
        if (phone != null) {
            pay.addProperty("phone", phone);
            pay.addProperty("code", sendCode(phone, "支付验证码"));
        }
        s.table("payments").add(pay);
        return pay;
    }

    /** A verification code for a payment, bank card or withdrawal, "sent" to the phone: printed and kept as its last SMS. */
    String sendCode(String phone, String what) {
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.lastSms.put(phone, code);
        System.out.println("[ShopServer] SMS to " + phone + " (" + what + "): " + code);
        return code;
    }

    JsonObject payOrderBean(JsonObject pay, double amount) {
        JsonObject v = new JsonObject();
        v.addProperty("obtainPoints", points(amount));
        v.addProperty("toPayAuditFlg", 0);
        v.addProperty("trxamt", String.valueOf(round(amount)));
        if (pay == null) return v;
        String no = str(pay, "bizOrderNo");
        v.addProperty("bizOrderNo", no);
        switch (str(pay, "payMethod")) {
            case "4":
                v.addProperty("imgUrl", "https://image.shop.example/pay/qr/wechat-" + no + ".png");
                v.addProperty("payInfo", "weixin://wxpay/bizpayurl?pr=" + no);
                break;
            case "5":
                v.addProperty("imgUrl", "https://image.shop.example/pay/qr/alipay-" + no + ".png");
                v.addProperty("payInfo", "https://qr.alipay.com/" + no);
                break;
            case "6":
                v.addProperty("reqPayInterfaceNo", no);
                v.addProperty("subject", "采购订单付款");
                v.addProperty("trxamt", String.valueOf(Math.round(amount * 100)));
                break;
            default:
                break;
        }
        return v;
    }

    /** The payment waiting for its SMS code, checked against the code the user typed. */
    JsonObject pendingPayment(ShopServer.Req r, int type) {
        String no = r.str("bizOrderNo");
        List<JsonObject> list = s.rows("payments", p -> no.equals(str(p, "bizOrderNo")) && l(p, "userId") == r.userId());
        if (list.isEmpty() || (type > 0 && l(list.get(0), "type") != type)) throw new ShopServer.Fail("支付单不存在");
        JsonObject pay = list.get(0);
        if (l(pay, "status") != 0) throw new ShopServer.Fail("支付单已处理");
        if (!r.str("verificationCode").equals(str(pay, "code"))) throw new ShopServer.Fail("验证码错误");
        return pay;
    }

    /** 验证码支付: balance (8) or bank card (3) payment of an order or a bill. */
    Object payForFast(ShopServer.Req r) {
        JsonObject pay = pendingPayment(r, 0);
        long type = l(pay, "type");
        if (type != 1 && type != 2) throw new ShopServer.Fail("支付单不存在");
        JsonObject row = s.find(type == 2 ? "settlements" : "orders", "id", l(pay, "dataId"));
        double amount = d(pay, "amount");
        int payWay = "8".equals(str(pay, "payMethod")) ? 8 : 3;
        if (payWay == 8) {
            if (d(r.user, "balance") < amount) throw new ShopServer.Fail("余额不足");
            r.user.addProperty("balance", round(d(r.user, "balance") - amount));
            record(r.userId(), 2, pay.get("byAgent").getAsBoolean() ? 11 : type == 2 ? 5 : 2, amount,
                    "余额", shopName(l(row, "shopId")));
        }
        pay.addProperty("status", 1);
        pay.addProperty("payTime", now());
        if (type == 2) {
            billPaid(row, payWay);
        } else {
            paid(row, payWay, l(pay, "shopCouponId"), l(pay, "platformCouponId"), pay);
        }
        return null;
    }

    String shopName(long shopId) {
        JsonObject shop = s.find("shops", "id", shopId);
        return shop == null ? "" : str(shop, "shopName");
    }

    /** An order is paid: it waits for shipping; an account-period payment joins the shop's open bill. */
    void paid(JsonObject o, int payWay, long shopCouponId, long platformCouponId, JsonObject pay) {
        for (long id : new long[]{shopCouponId, platformCouponId}) {
            if (id <= 0) continue;
            for (JsonObject uc : s.rows("userCoupons", c -> (c.has("id") ? l(c, "id") : l(c, "couponId")) == id && l(c, "userId") == l(o, "userId"))) {
                uc.addProperty("status", 1);
                JsonObject c = s.find("coupons", "couponId", l(uc, "couponId"));
                if (c == null) continue;
                o.addProperty(l(c, "shopId") == 0 ? "platformCouponAmount" : "couponAmount", d(c, "amount"));
                if (o.has("rcvTotal")) o.addProperty("rcvTotal", round(Math.max(0.01, d(o, "rcvTotal") - d(c, "amount"))));
            }
        }
        o.addProperty("tradeStatus", TO_SHIP);
        o.addProperty("payWay", payWay);
        o.addProperty("payStatus", 1);
        o.addProperty("payerTime", now());
        if (!o.has("pointOrderData")) {
            JsonObject points = new JsonObject();
            points.addProperty("actualFlg", 1);
            points.addProperty("obtainPoints", points(d(orderView(o), "rcvTotal")));
            o.add("pointOrderData", points);
        }
        if (pay != null && pay.get("byAgent").getAsBoolean()) {
            o.addProperty("agentPayStatus", 3);
            o.addProperty("agentStaus", 2);
        }
        if (payWay == 9) {
            JsonObject bill = openBill(l(o, "userId"), l(o, "shopId"));
            bill.getAsJsonArray("orderIds").add(l(o, "id"));
            o.addProperty("settlementId", l(bill, "id"));
        }
    }

    /** The bill still collecting a shop's account-period orders (status -1, 待生成), made when there is none. */
    JsonObject openBill(long userId, long shopId) {
        List<JsonObject> open = s.rows("settlements", b -> l(b, "userId") == userId && l(b, "shopId") == shopId && l(b, "status") == -1);
        if (!open.isEmpty()) return open.get(0);
        JsonObject period = accountPeriod(userId, shopId);
        java.util.Calendar c = java.util.Calendar.getInstance();
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(c.getTime());
        c.set(java.util.Calendar.DAY_OF_MONTH, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        String end = new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        c.add(java.util.Calendar.MONTH, (int) Math.max(1, l(period, "monthLength")));
        JsonObject b = new JsonObject();
        long id = 1;
        for (JsonObject x : s.rows("settlements", x -> true)) id = Math.max(id, l(x, "id") + 1);
        b.addProperty("id", id);
        b.addProperty("userId", userId);
        b.addProperty("shopId", shopId);
        b.addProperty("status", -1);
        b.addProperty("settleNo", "");
        b.addProperty("period", month);
        b.addProperty("startDate", month + "-01");
        b.addProperty("endDate", end);
        b.addProperty("payerEndTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
        b.add("orderIds", new JsonArray());
        s.table("settlements").add(b);
        return b;
    }

    /** A bill is paid: it waits for the shop's invoice when the account period comes with invoices. */
    void billPaid(JsonObject b, int payWay) {
        JsonObject period = accountPeriod(l(b, "userId"), l(b, "shopId"));
        b.addProperty("status", period != null && l(period, "isMakeInvoice") == 1 ? 4 : 9);
        b.addProperty("payWay", payWay);
        b.addProperty("payerTime", now());
        if (l(b, "agentPayStatus") == 1) b.addProperty("agentPayStatus", 3);
    }

    Object payState(ShopServer.Req r) {
        String no = r.str("bizOrderNo");
        List<JsonObject> list = s.rows("payments", p -> no.equals(str(p, "bizOrderNo")) && l(p, "userId") == r.userId());
        if (list.isEmpty()) throw new ShopServer.Fail("支付单不存在");
        JsonObject v = new JsonObject();
        v.addProperty("bizOrderNo", no);
        v.addProperty("status", l(list.get(0), "status") == 1 ? "OK" : "pending");
        return v;
    }

    // ---------------------------------------------------------------- bank card

    JsonObject card(long userId) {
        List<JsonObject> list = s.rows("bankCards", c -> l(c, "userId") == userId);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The user's card as the bank-card screens read it (BinkCardAuthBean); status "2" when a card is bound. */
    Object bindCardInfo(ShopServer.Req r) {
        JsonObject card = card(r.userId());
        JsonObject v = new JsonObject();
        v.add("name", r.user.get("realName"));
        v.add("idCard", r.user.get("idCard"));
        v.add("payMobile", r.user.get("phoneNumber"));
        v.addProperty("withdrawalAmount", d(r.user, "balance"));
        v.addProperty("status", card == null ? "0" : "2");
        if (card != null) {
            v.add("bankName", card.get("bankName"));
            v.add("bankAccount", card.get("bankAccount"));
            v.add("mobile", card.get("mobile"));
        }
        return v;
    }

    static final String[][] CARD_BINS = {
            {"622202", "中国工商银行"}, {"622848", "中国农业银行"}, {"621700", "中国建设银行"},
            {"622588", "招商银行"}, {"621661", "中国银行"}, {"622262", "交通银行"}};

    static JsonObject bankOfCard(String cardNo) {
        for (String[] bin : CARD_BINS) {
            if (cardNo.startsWith(bin[0])) {
                JsonObject v = new JsonObject();
                v.addProperty("bankName", bin[1]);
                return v;
            }
        }
        throw new ShopServer.Fail("无法识别的银行卡号");
    }

    /** Step one of binding a card: checks it and sends a code to its phone; answers tranceNum, or applyMsg when refused. */
    Object bindCardCode(ShopServer.Req r) {
        JsonObject v = new JsonObject();
        String account = r.str("bankAccount").replace(" ", ""), mobile = r.str("mobile");
        String refused = card(r.userId()) != null ? "已绑定银行卡，请先解绑"
                : !account.matches("\\d{15,19}") ? "银行卡号格式不正确"
                : !mobile.matches("1\\d{10}") ? "预留手机号格式不正确" : null;
        if (refused != null) {
            v.addProperty("applyMsg", refused);
            return v.toString();
        }
        String bank = r.str("bankName");
        if (bank.isEmpty()) bank = str(bankOfCard(account), "bankName");
        JsonObject bind = new JsonObject();
        bind.addProperty("tranceNum", "B" + System.currentTimeMillis() + s.random.nextInt(1000));
        bind.addProperty("userId", r.userId());
        bind.addProperty("bankName", bank);
        bind.addProperty("bankAccount", account);
        bind.addProperty("mobile", mobile);
        bind.addProperty("code", sendCode(mobile, "绑卡验证码"));
        s.table("cardBinds").add(bind);
        v.add("tranceNum", bind.get("tranceNum"));
        v.addProperty("applyMsg", "验证码已发送");
        return v.toString();
    }

    Object bindCard(ShopServer.Req r) {
        String no = r.str("tranceNum");
        List<JsonObject> list = s.rows("cardBinds", b -> no.equals(str(b, "tranceNum")) && l(b, "userId") == r.userId());
        JsonObject v = new JsonObject();
        if (list.isEmpty() || !r.str("verificationCode").equals(str(list.get(0), "code"))) {
            v.addProperty("bindStatus", "0");
            v.addProperty("applyMsg", list.isEmpty() ? "请先获取验证码" : "验证码错误");
            return v;
        }
        if (card(r.userId()) != null) throw new ShopServer.Fail("已绑定银行卡");
        JsonObject bind = list.get(0), card = new JsonObject();
        long id = 1;
        for (JsonObject c : s.rows("bankCards", c -> true)) id = Math.max(id, l(c, "id") + 1);
        card.addProperty("id", id);
        card.addProperty("userId", r.userId());
        for (String k : new String[]{"bankName", "bankAccount", "mobile"}) card.add(k, bind.get(k));
        card.addProperty("bindTime", now());
        s.table("bankCards").add(card);
        bind.addProperty("code", "");
        v.addProperty("bindStatus", "1");
        v.addProperty("applyMsg", "绑卡成功");
        return v;
    }

    Object unbindCard(ShopServer.Req r) {
        JsonObject card = card(r.userId());
        JsonObject v = new JsonObject();
        if (card == null) {
            v.addProperty("unBindStatus", 0);
            v.addProperty("errorMessage", "尚未绑定银行卡");
            return v;
        }
        s.table("bankCards").remove(card);
        v.addProperty("unBindStatus", 1);
        return v;
    }

    static JsonObject userBank(JsonObject card) {
        if (card == null) return null;
        JsonObject v = new JsonObject();
        v.addProperty("id", String.valueOf(l(card, "id")));
        for (String k : new String[]{"bankName", "bankAccount", "mobile"}) v.add(k, card.get(k));
        return v;
    }

    // ---------------------------------------------------------------- wallet

    Object balance(ShopServer.Req r) {
        JsonObject v = new JsonObject();
        v.addProperty("allAmount", String.format("%.2f", d(r.user, "balance")));
        v.addProperty("status", "1");
        return v;
    }

    /** One balance movement: type 1 in, 2 out; transactionType as the records screen names them. */
    void record(long userId, int type, int transactionType, double amount, String source, String whereabouts) {
        JsonObject o = new JsonObject();
        long id = 1;
        for (JsonObject x : s.rows("balanceRecords", x -> true)) id = Math.max(id, l(x, "id") + 1);
        o.addProperty("id", id);
        o.addProperty("userId", userId);
        o.addProperty("type", type);
        o.addProperty("transactionType", transactionType);
        o.addProperty("amount", round(amount));
        o.addProperty("capitalSource", source);
        o.addProperty("capitalWhereabouts", whereabouts);
        o.addProperty("launchTime", now());
        o.addProperty("status", "1");
        s.table("balanceRecords").add(o);
    }

    Object balanceRecords(ShopServer.Req r) {
        java.util.Set<String> types = ShopServer.commaSet(r.str("transactionTypes"));
        String month = r.str("serachLaunchTime");
        List<JsonObject> list = s.rows("balanceRecords", o -> l(o, "userId") == r.userId()
                && (types.isEmpty() || types.contains(String.valueOf(l(o, "transactionType"))))
                && (month.isEmpty() || String.valueOf(str(o, "launchTime")).startsWith(month)));
        list.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "launchTime"))).reversed());
        return page(list, r, 15);
    }

    /** bindBankCardFlg tells the recharge screen a card still has to be bound. */
    Object depositStatus(ShopServer.Req r) {
        JsonObject card = card(r.userId()), v = new JsonObject();
        v.addProperty("subAcctNo", "9120" + String.format("%012d", r.userId()));
        v.addProperty("bindBankCardFlg", card == null);
        v.add("userBank", userBank(card));
        return v;
    }

    Object depositApply(ShopServer.Req r) {
        double amount = round(Double.parseDouble(r.str("amount").isEmpty() ? "0" : r.str("amount")));
        if (amount < 0.01) throw new ShopServer.Fail("请输入正确的充值金额");
        String method = r.str("payMethod");
        String phone = null;
        if ("3".equals(method)) {
            JsonObject card = card(r.userId());
            if (card == null) throw new ShopServer.Fail("请先绑定银行卡");
            phone = str(card, "mobile");
        } else if (!"4".equals(method) && !"5".equals(method) && !"6".equals(method)) {
            throw new ShopServer.Fail("不支持的支付方式");
        }
        JsonObject pay = newPayment(r.userId(), 3, 0, method, amount, phone);
        pay.addProperty("byAgent", false);
        JsonObject v = payOrderBean(pay, amount);
        v.addProperty("obtainPoints", 0);
        return v;
    }

    Object payDeposit(ShopServer.Req r) {
        JsonObject pay = pendingPayment(r, 3);
        r.user.addProperty("balance", round(d(r.user, "balance") + d(pay, "amount")));
        JsonObject card = card(r.userId());
        record(r.userId(), 1, 1, d(pay, "amount"), card == null ? "银行卡" : str(card, "bankName"), "余额");
        pay.addProperty("status", 1);
        pay.addProperty("payTime", now());
        return null;
    }

    /** Withdrawal needs a bound card; bindBankCardFlg "false" means none has to be bound. No contract to sign here. */
    Object withdrawStatus(ShopServer.Req r) {
        JsonObject card = card(r.userId()), v = new JsonObject();
        v.addProperty("signContractFlg", false);
        v.addProperty("bindBankCardFlg", card == null ? "true" : "false");
        v.add("userBank", userBank(card));
        return v;
    }

    Object withdrawApply(ShopServer.Req r) {
        JsonObject card = card(r.userId());
        if (card == null || l(card, "id") != r.num("userBankId", -1)) throw new ShopServer.Fail("请先绑定银行卡");
        double amount;
        try {
            amount = round(Double.parseDouble(r.str("amount")));
        } catch (NumberFormatException e) {
            throw new ShopServer.Fail("请输入正确的提现金额");
        }
        if (amount < 0.01) throw new ShopServer.Fail("请输入正确的提现金额");
        if (amount > d(r.user, "balance")) throw new ShopServer.Fail("提现金额超出可提现余额");
        JsonObject pay = newPayment(r.userId(), 4, l(card, "id"), "withdraw", amount, str(card, "mobile"));
        JsonObject v = new JsonObject();
        v.addProperty("status", "ok");
        v.add("bizOrderNo", pay.get("bizOrderNo"));
        return v;
    }

    Object payWithdraw(ShopServer.Req r) {
        JsonObject pay = pendingPayment(r, 4);
        double amount = d(pay, "amount");
        if (amount > d(r.user, "balance")) throw new ShopServer.Fail("提现金额超出可提现余额");
        r.user.addProperty("balance", round(d(r.user, "balance") - amount));
        JsonObject card = s.find("bankCards", "id", l(pay, "dataId"));
        record(r.userId(), 2, 8, amount, "余额", card == null ? "银行卡" : str(card, "bankName"));
        pay.addProperty("status", 1);
        pay.addProperty("payTime", now());
        return null;
    }

    // ---------------------------------------------------------------- account periods

    Object accountPeriods(ShopServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : s.rows("userSettlements", p -> l(p, "userId") == r.userId())) {
            JsonObject v = p.deepCopy(), shop = s.find("shops", "id", l(p, "shopId"));
            v.addProperty("shopId", String.valueOf(l(p, "shopId")));
            if (shop != null) {
                v.add("shopName", shop.get("shopName"));
                v.add("shopTwoCategoryName", shop.get("shopOneCategoryName"));
            }
            list.add(v);
        }
        return page(list, r, 15);
    }

    /** What an application starts from: who the user is and the invoice details they gave before. */
    Object applyStatus(ShopServer.Req r) {
        JsonObject u = r.user, v = new JsonObject();
        for (String k : new String[]{"userType", "realNameFlg", "bindPhoneFlg", "realPersonFlg"}) v.addProperty(k, l(u, k));
        v.addProperty("companyInfoStatus", String.valueOf(l(u, "companyInfoStatus")));
        v.add("userName", l(u, "userType") == 2 ? u.get("realName") : u.get("companyName"));
        v.add("userNumber", u.get("idCard"));
        List<JsonObject> last = s.rows("settlementAudits", a -> l(a, "userId") == r.userId());
        if (!last.isEmpty()) {
            JsonObject a = last.get(last.size() - 1);
            for (String k : new String[]{"invoiceTitle", "invoiceNumber", "invoiceAddress", "invoiceBank", "invoiceAccountNumber", "invoiceMobile"}) {
                v.add(k, a.get(k));
            }
        } else {
            v.add("invoiceTitle", u.get("companyName"));
            v.add("invoiceMobile", u.get("phoneNumber"));
        }
        return v;
    }

    JsonObject audit(ShopServer.Req r) {
        JsonObject a = s.find("settlementAudits", "id", r.num("id", -1));
        if (a == null || l(a, "userId") != r.userId()) throw new ShopServer.Fail("申请记录不存在");
        return a;
    }

    /**
     * An application for a shop's account period. A person (userType 2) who has not passed the
     * face check is asked for it first (needRealPerson) and the application waits (status 1,
     * 未申请); otherwise it goes to the shop for review (status 2, 审核中).
     */
    Object saveAudit(ShopServer.Req r, JsonObject existing) {
        long shopId = r.num("shopId", -1);
        JsonObject shop = s.find("shops", "id", shopId);
        if (shop == null) throw new ShopServer.Fail("请选择店铺名称");
        if (r.str("invoiceTitle").isEmpty()) throw new ShopServer.Fail("请输入发票抬头");
        if (accountPeriod(r.userId(), shopId) != null) throw new ShopServer.Fail("已开通该店铺账期");
        for (JsonObject a : s.rows("settlementAudits", a -> l(a, "userId") == r.userId() && l(a, "shopId") == shopId && l(a, "status") == 2)) {
            if (a != existing) throw new ShopServer.Fail("该店铺账期申请审核中");
        }
        JsonObject a = existing;
        if (a == null) {
            a = new JsonObject();
            long id = 1;
            for (JsonObject x : s.rows("settlementAudits", x -> true)) id = Math.max(id, l(x, "id") + 1);
            a.addProperty("id", id);
            a.addProperty("userId", r.userId());
            s.table("settlementAudits").add(a);
        }
        a.addProperty("shopId", shopId);
        a.add("shopName", shop.get("shopName"));
        a.add("shopUserId", shop.get("userId"));
        a.add("phoneNumber", r.user.get("phoneNumber"));
        a.add("nickName", r.user.get("nickName"));
        a.addProperty("userType", l(r.user, "userType"));
        a.addProperty("isInvoice", 1);
        a.addProperty("invoiceType", r.num("invoiceType", 1));
        for (String k : new String[]{"invoiceTitle", "invoiceNumber", "invoiceAddress", "invoiceBank", "invoiceAccountNumber",
                "invoiceMobile", "userNumber", "userName"}) {
            a.addProperty(k, r.str(k));
        }
        a.addProperty("createTime", now());
        a.addProperty("rejection", "");
        boolean needFace = l(r.user, "userType") == 2 && l(r.user, "realPersonFlg") != 1;
        a.addProperty("status", needFace ? 1 : 2);
        JsonObject v = new JsonObject();
        v.addProperty("id", l(a, "id"));
        v.addProperty("userType", l(r.user, "userType"));
        v.addProperty("realPersonFlg", l(r.user, "realPersonFlg"));
        v.addProperty("needRealPerson", needFace ? 1 : 0);
        if (needFace) faceCheck(a, v);
        return v;
    }

    /** A new face-check ticket for an application (the token the identity SDK is started with). */
    void faceCheck(JsonObject audit, JsonObject v) {
        long cloudauthId = 70000 + s.random.nextInt(10000);
        audit.addProperty("cloudauthId", cloudauthId);
        audit.addProperty("verifyStatus", 0);
        v.addProperty("cloudauthId", cloudauthId);
        v.addProperty("verifyToken", "rp-" + Long.toHexString(s.random.nextLong() & Long.MAX_VALUE));
    }

    Object verifyToken(ShopServer.Req r) {
        JsonObject a = audit(r), v = new JsonObject();
        v.addProperty("id", l(a, "id"));
        v.addProperty("needRealPerson", 1);
        faceCheck(a, v);
        return v;
    }

    /** The face check's outcome as the identity service reported it; nothing reports a pass here. */
    Object verifyStatus(ShopServer.Req r) {
        long id = r.num("cloudauthId", -1);
        List<JsonObject> list = s.rows("settlementAudits", a -> l(a, "userId") == r.userId() && l(a, "cloudauthId") == id);
        JsonObject v = new JsonObject();
        v.addProperty("verifyStatus", list.isEmpty() ? 0 : l(list.get(0), "verifyStatus"));
        return v.toString();
    }

    JsonObject settlementView(JsonObject b) {
        return settlementView(b, l(b, "userId"));
    }

    /** A bill as the bill screens read it: its orders counted and summed, what the viewer may do about paying it. */
    JsonObject settlementView(JsonObject b, long viewer) {
        JsonObject v = b.deepCopy();
        boolean toPay = l(b, "status") == 1, asked = l(b, "agentPayStatus") == 1, buyer = viewer == l(b, "userId");
        v.addProperty("showLaunchTradeAgent", buyer && toPay && !asked && hasAgent(l(b, "userId")) ? 1 : 0);
        v.addProperty("showTradeAgentIng", buyer && toPay && asked ? 1 : 0);
        v.addProperty("showTradeAgentToConfirm", !buyer && toPay && asked ? 1 : 0);
        if (!buyer && asked) askedBy(v);
        double total = 0;
        long count = 0;
        for (JsonElement id : b.getAsJsonArray("orderIds")) {
            JsonObject o = s.find("orders", "id", id.getAsLong());
            if (o == null) continue;
            total += d(orderView(o), "rcvTotal");
            count++;
        }
        v.remove("orderIds");
        v.addProperty("orderCount", count);
        v.addProperty("totalAmount", round(total));
        v.addProperty("rcvTotalAmount", round(total));
        v.addProperty("convertTradeStatus", l(b, "status"));
        v.addProperty("tradeSettlementId", l(b, "id"));
        for (String k : new String[]{"specialFlg", "disputeStatus", "payWay"}) {
            if (!v.has(k)) v.addProperty(k, 0);
        }
        JsonObject shop = s.find("shops", "id", l(b, "shopId"));
        v.addProperty("shopId", String.valueOf(l(b, "shopId")));
        if (shop != null) {
            v.add("shopName", shop.get("shopName"));
            v.add("brandAllianceFlg", shop.get("brandAllianceFlg"));
        }
        for (String k : new String[]{"disputeTime", "disputeCloseTime"}) {   // Date fields: ISO 8601
            if (b.has(k)) v.addProperty(k, str(b, k).replace(' ', 'T') + "+08:00");
        }
        return v;
    }

    Object settlementPage(ShopServer.Req r) {
        long status = r.num("status", 10);
        Predicate<JsonObject> filter = status == 10 ? b -> true
                : status == -3 ? b -> l(b, "status") == 1
                : status == -1 ? b -> l(b, "disputeStatus") > 0
                : status == -2 ? b -> l(b, "status") == -1
                : b -> l(b, "status") == status;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : s.rows("settlements", b -> l(b, "userId") == r.userId()
                || (l(b, "agentUserId") == r.userId() && l(b, "agentPayStatus") == 1))) {
            if (filter.test(b)) list.add(settlementView(b, r.userId()));
        }
        list.sort(Comparator.comparing((JsonObject b) -> String.valueOf(str(b, "endDate"))).reversed());
        return page(list, r, 15);
    }

    /** 确认发票 (status 9) of a bill waiting for it, or a dispute on it. */
    Object updateSettlement(ShopServer.Req r) {
        JsonObject b = settlement(r, "id");
        if (r.num("disputeStatus", 0) == 1) {
            if (l(b, "disputeStatus") == 1) throw new ShopServer.Fail("账单争议中请勿重复发起争议");
            if (l(b, "status") != 4 && l(b, "status") != 5) throw new ShopServer.Fail("账单当前状态不能发起争议");
            b.addProperty("disputeStatus", 1);
            b.addProperty("disputeLevel", r.num("disputeLevel", 1));
            b.addProperty("disputeType", r.num("disputeType", 4));
            b.addProperty("disputeRemark", r.str("disputeRemark"));
            b.addProperty("disputeImgUrl", r.str("disputeImgUrl"));
            b.addProperty("disputeTime", now());
            return null;
        }
        if (r.num("status", -1) == 9) {
            if (l(b, "status") != 5) throw new ShopServer.Fail("账单当前状态不能确认发票");
            if (l(b, "disputeStatus") == 1) throw new ShopServer.Fail("争议中的账单不能确认发票");
            b.addProperty("status", 9);
            b.addProperty("invoiceConfirmTime", now());
            return null;
        }
        throw new ShopServer.Fail("不支持的账单操作");
    }

    /** The orders of a bill (settlementFlag 0, settlementId), or those of a shop's bill still being collected. */
    Object settlementOrders(ShopServer.Req r) {
        JsonObject b = r.num("settlementFlag", 1) == 0 ? settlement(r, "settlementId")
                : openBill(r.userId(), r.num("shopId", -1));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : b.getAsJsonArray("orderIds")) {
            JsonObject o = s.find("orders", "id", id.getAsLong());
            if (o != null) list.add(orderView(o));
        }
        return list;
    }

    Object uploadSettlementVoucher(ShopServer.Req r) {
        JsonObject b = settlement(r, "settlementId");
        if (l(b, "status") != 1) throw new ShopServer.Fail("账单不是待付款状态");
        if (r.str("imgUrl").isEmpty()) throw new ShopServer.Fail("请上传凭证");
        b.addProperty("voucherImgUrlBuyer", r.str("imgUrl"));
        return null;
    }
}
