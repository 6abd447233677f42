/*
 * Holds the app-wide constants: storage names, login-method and payment-method ids, request codes,
 * product type codes and notification action strings. The integer groups reuse the same small
 * values (1 is email login, cash payment and one type code), so a number means something only
 * within its own group. The notification strings are matched case-insensitively by the
 * notifications screen to choose what a tap does.
 */
package net.fenverel.fenverel;

public class Const {

    /**
     * String names used as keys for stored order, order-item and photo data.
     */
    public final static String DB_ORDER = "order";
    public final static String DB_ORDER_ITEM = "orderItem";
    public final static String DB_ORDER_ITEM_DUPLICATE = "orderItemDuplicate";
    public final static String DB_PHOTO = "photo";


    public final static int LOGIN_EMAIL = 1;
    public final static int LOGIN_GOOGLE = 2;
    public final static int LOGIN_FB = 3;
    public final static int LOGIN_INSTAGRAM = 4;
    /**
     * Request codes 100 to 104, distinct from one another so results can be told apart.
     */
    public final static int REQ_GOOGLE_LOGIN = 100;
    public final static int REQ_ONBOARDING = 101;
    public final static int REQ_ADD_CARD = 102;
    public final static int REQ_PAYING_METHOD = 103;
    public final static int REQ_CVV = 104;
    public final static int PAYING_METHOD_CASH = 1;
    public final static int PAYING_METHOD_CARD = 2;
    public final static int PAYING_METHOD_POINTS = 3;

    public static final int TYPE_YOLO = 1;
    public static final int TYPE_BOX = 2;
    public static final int TYPE_FRAME = 3;
    public static final int TYPE_YOLO_XL = 4;
    /**
     * Type codes include START/END pairs (6 and 12, 20 and 21) alongside single codes.
     */
    public static final int TYPE_YOLO_REGULAR_START = 6;
    public static final int TYPE_YOLO_REGULAR_END = 12;
    public static final int TYPE_YOLO_CALENDAR_START = 20;
    public static final int TYPE_YOLO_CALENDAR_END = 21;
    public static final int TYPE_YOLO_HARD_SMALL = 22;
    public static final int TYPE_YOLO_HARD_BIG = 23;
    public static final int TYPE_YOLO_XL_S = 24;
    public static final int TYPE_YOLO_S = 25;
    public static final int TYPE_YOLO_HARD_SMALL_S = 26;
    public static final int TYPE_YOLO_HARD_BIG_S = 27;


    public static final int TYPE_YOLO_TILES_SQUARE = 30;
    public static final int TYPE_YOLO_TILES_HEXA = 31;

    public static final String NOTIFICATION_EVENT_INFO = "eventInfo";
    public static final String NOTIFICATION_INFO = "info";
    public static final String NOTIFICATION_WARNING = "warning";
    public static final String NOTIFICATION_TRACKING_SENT = "trackingSent";
    public static final String NOTIFICATION_TRACKING_DELIVERED = "trackingDelivered";
    public static final String NOTIFICATION_TRACKING_INFO = "trackingInfo";


}
