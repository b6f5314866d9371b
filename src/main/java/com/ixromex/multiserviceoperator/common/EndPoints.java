/*
 * Constant request descriptors that activities and dialogs hand to ApiManager.postRequest.
 * Listeners get the first element back as the tag, so one listener can tell requests apart. In
 * every pair the tag equals the constant's name. The paths group by area: driver account and
 * configuration, wallet, payments, vehicle setup, booking steps, orders and the work area.
 */
package com.ixromex.multiserviceoperator.common;

import android.util.Pair;

/** Backend requests: first = tag, second = path below the base URL. */
public class EndPoints {
    public static final Pair<String, String> DemoLogin = new Pair<>("DemoLogin", "api/driver/demo-login");
    public static final Pair<String, String> Configuration = new Pair<>("Configuration", "api/driver/configuration");
    /**
     * The path for sending driver positions.
     */
    public static final Pair<String, String> LocationUpdater = new Pair<>("LocationUpdater", "api/driver/location");
    /**
     * The wallet requests (top-up, the transactions read by WalletActivity and the cash-outs read
     * by CashOutHistoryActivity) share the api/driver/wallet/ prefix.
     */
    public static final Pair<String, String> AddMoneyinWallet = new Pair<>("AddMoneyinWallet", "api/driver/wallet/add");
    public static final Pair<String, String> WalletTransactions = new Pair<>("WalletTransactions", "api/driver/wallet/transactions");
    public static final Pair<String, String> CashOutHistory = new Pair<>("CashOutHistory", "api/driver/wallet/cashouts");
    /**
     * Payment requests sit under api/payment/ rather than api/driver/.
     */
    public static final Pair<String, String> MPesa = new Pair<>("MPesa", "api/payment/mpesa");
    public static final Pair<String, String> BPayRequest = new Pair<>("BPayRequest", "api/payment/bpay");
    public static final Pair<String, String> MakePaymentOnline = new Pair<>("MakePaymentOnline", "api/payment/online");
    public static final Pair<String, String> QUICK_PAY = new Pair<>("QUICK_PAY", "api/payment/quickpay");
    public static final Pair<String, String> ProxyPay = new Pair<>("ProxyPay", "api/payment/proxypay");
    public static final Pair<String, String> PaypalUrl = new Pair<>("PaypalUrl", "api/payment/paypal");
    public static final Pair<String, String> DirectionApi = new Pair<>("DirectionApi", "api/driver/direction");
    public static final Pair<String, String> DocumentList = new Pair<>("DocumentList", "api/driver/documents");
    public static final Pair<String, String> VehicleList = new Pair<>("VehicleList", "api/driver/vehicles");
    /**
     * Segments are read from vehicle/segments and saved to the same path plus /save.
     */
    public static final Pair<String, String> VehicleSegments = new Pair<>("VehicleSegments", "api/driver/vehicle/segments");
    public static final Pair<String, String> SaveVehicleSegments = new Pair<>("SaveVehicleSegments", "api/driver/vehicle/segments/save");
    public static final Pair<String, String> RideInfo = new Pair<>("RideInfo", "api/driver/booking/info");
    /**
     * Booking steps are declared in the order arrive, start, end, complete, all under
     * api/driver/booking/. Meter and package photos upload under the same prefix.
     */
    public static final Pair<String, String> ArriveAtPickup = new Pair<>("ArriveAtPickup", "api/driver/booking/arrive");
    public static final Pair<String, String> StartRide = new Pair<>("StartRide", "api/driver/booking/start");
    public static final Pair<String, String> EndRide = new Pair<>("EndRide", "api/driver/booking/end");
    public static final Pair<String, String> CompleteRide = new Pair<>("CompleteRide", "api/driver/booking/complete");
    public static final Pair<String, String> MeterImageUpload = new Pair<>("MeterImageUpload", "api/driver/booking/meter-image");
    /**
     * Posted by DeliveryPackageInfoDialog with booking_id and a base64 PNG image.
     */
    public static final Pair<String, String> PackagePhotoUpload = new Pair<>("PackagePhotoUpload", "api/driver/booking/package-photo");
    public static final Pair<String, String> CancelReasons = new Pair<>("CancelReasons", "api/driver/cancel-reasons");
    public static final Pair<String, String> CancelRide = new Pair<>("CancelRide", "api/driver/booking/cancel");
    public static final Pair<String, String> PartialAccept = new Pair<>("PartialAccept", "api/driver/order/partial-accept");
    public static final Pair<String, String> OrderDetail = new Pair<>("OrderDetail", "api/driver/order/detail");
    public static final Pair<String, String> WorkPhotos = new Pair<>("WorkPhotos", "api/driver/work-photos");
    /**
     * Posted by WorkAreaSetterActivity with latitude, longitude and radius.
     */
    public static final Pair<String, String> SaveWorkArea = new Pair<>("SaveWorkArea", "api/driver/work-area");
}
