/*
 * Holds global application settings as static fields: feature switches, timing intervals, file and
 * folder names, preference and JSON key names, server script names and layout ratios. Many fields
 * are non-final, so any code can change them at run time and every later reader sees the new
 * value. A few helpers derive values from these settings: share text built from a string resource,
 * an article publish URL with base64-encoded parts, and a bitmask test for float view modes. The
 * foreground flag is private and is reached only through its setter and getter.
 */
package constant;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.constant.SmediaSize;
import com.fragment.FragmentHandler;

import java.io.UnsupportedEncodingException;

public class CONFIG {
    private static final String TAG = "CONFIG";

    /**
     * These fields are public and non-final, like many here, so the values below are only the
     * starting state and any code can reassign them.
     */
    public static boolean FREEMODE = true;
    public static boolean DEVMODE = false;

    public static final float VALUE_HALF_TRANSPARENCY = 0.5f;
    public static final float VALUE_NONE_TRANSPARENCY = 1.0f;

    /**
     * 1 × 60 × 60 × 1000 = 3,600,000 ms.
     */
    public static final long AUTO_DELETE_INTERVAL = (1 * 60 * 60 * 1000);            //ms, 1 hour
    /**
     * 10 × 60 × 1000 = 600,000 ms.
     */
    public static final long AUTO_DOWNLOAD_RETRY_TIME = (10 * 60 * 1000);            //ms, 10 minutes
    /**
     * 20 × 60 × 1000 = 1,200,000 ms, which is twenty minutes.
     */
    public static final long AUTO_REFRESH_INTERVAL = (20 * 60 * 1000);                //ms

    /**
     * 20000 ms is 20 seconds; unlike the intervals above, this value is not final.
     */
    public static long TIME_OUT_RETRIEVE_TASK = 20000L;                              //ms

    public static final float RATIO_OF_MAGAZINE_FEED_HEIGHT = 4.5f;                    // ratio between width and height

    public static final int RATIO_OF_BACKISSUE_HEIGHT = 5;

    /**
     * Folder names end in '/', so a file name can be appended directly after them.
     */
    public static final String PNG_FOLDER_NAME = "pagepng/";
    /**
     * PDF_NAME and SQLITE_NAME hold only a dot and an extension, so they act as suffixes after a
     * base name.
     */
    public static final String PDF_NAME = ".pdf";
    public static final String SQLITE_NAME = ".sqlite";
    public static final String RSS_FOLDER_NAME = "RSS/";
    public static final String CLIPPING_INFO_FILE = ".clipping_info";
    public static final String ARTICLE_INFO_FILE = "article_info.ser";
    public static final String DOWNLOAD_INFO_FILE = "download_info.ser";
    public static final String ADVERT_FOLDER_NAME = "advert/";
    public static final String GALLERY_FOLDER_NAME = "ImageGallery/";
    public static final String GALLERY_DB_NAME = "photos"; 
    public static final String VIDEO_DB_NAME = "videos";

    public static final String RSS_URL = "http://dev.vendor.example/news/html5/RSS/RSS.HTML";
    public static final String FILE_SUBSCRIBER_DISCRIPTION_HTML = "file:///android_asset/newspaper_subscriber_description.html";

    /**
     * Keys for stored settings. Several have the same text as JSON_PARAM_ keys below, such as
     * subscriptionname, displayname and changepassword.
     */
    public static final String PREF_FIELD_SUBSCRIPTION_NAME = "subscriptionname";
    public static final String PREF_FIELD_DISPLAY_NAME = "displayname";
    public static final String PREF_FIELD_LOGIN_METHOD = "loginmethod";
    public static final String PREF_FIELD_ACCESS_TO_DB = "accessToDb";
    public static final String PREF_FIELD_CHANGE_PASSWORD = "changepassword";
    public static final String PREF_FIELD_ARTICLE_ZOOM_SCALE = "article_zoom_scale";

    public static final String PREF_FIELD_ARTICLE_TITLE_SIZE = "article_title_size";
    public static final String PREF_FIELD_ARTICLE_CONTENT_SIZE = "article_content_size";
    public static final String PREF_FIELD_AUTO_DELETE_TYPE = "auto_delete_time_type";
    public static final String PREF_FIELD_AUTHENTICATED = "authenticated";
    public static final String PREF_NUM_HOME_FEED = "num_home_feed";

    public static final String PREF_FIELD_TWITTER_CONSUMER_KEY = "twitter_consumer_key";
    public static final String PREF_FIELD_TWITTER_SECRET_TOKEN = "twitter_secret_token";
    public static final String PREF_FIELD_TWITTER_TOKEN = "twitter_token";

    public static final String JSON_PARAM_ACCESSTODB = "accessToDb";

    // for handle alert/info messages
    public static final String JSON_PARAM_ERROR = "error";
    public static final String JSON_PARAM_ERROR_HEADING = "errorheading";

    public static final String JSON_PARAM_MESSAGE = "message";

    // for button style message box
    public static final String JSON_PARAM_BUTTON_LABEL = "buttonlabel";
    public static final String JSON_PARAM_BUTTON_URL = "buttonurl";
    public static final String JSON_PARAM_DISPBOX = "displayBox";
    public static final String JSON_PARAM_CHANGEPASSWORD = "changepassword";
    public static final String JSON_PARAM_SUBSCRIPTIONNAME = "subscriptionname";
    /**
     * Both constants hold "displayname", so the user name and the display name are read from one
     * key.
     */
    public static final String JSON_PARAM_USERNAME = "displayname";
    public static final String JSON_PARAM_DISPLAYNAME = "displayname";
    public static final String JSON_PARAM_DEVICE_ID = "deviceid";
    public static final String JSON_PARAM_RESULT = "result";
    public static final String JSON_PARAM_TITLE = "title";
    public static final String JSON_PARAM_DATE = "date";
    public static final String JSON_PARAM_SIZE = "size";
    public static final String JSON_PARAM_ID = "id";
    public static final String JSON_PARAM_COVER = "cover";
    public static final String JSON_PARAM_PAGES = "pages";
    public static final String JSON_PARAM_DB = "db";
    public static final String JSON_PARAM_EMAIL = "email";
    public static final String JSON_PARAM_PASSWORD = "password";
    public static final String JSON_PARAM_SUBSCRIBERNO = "subscriberno";
    public static final String JSON_PARAM_DELIVERYSTREET = "deliverystreet";
    public static final String JSON_PARAM_DISPDATE = "displaydate";
    public static final String JSON_PARAM_ISSUE = "issue";
    public static final String JSON_PARAM_ISSUES = "issues";
    public static final String JSON_PARAM_MAXISSUES = "maxissues";
    public static final String JSON_PARAM_FILE = "file";

    public static final String JSON_PARAM_ENTITLEMENTS = "entitlements";

    /**
     * Keys for the retrieve-latest exchange. Many repeat the text of JSON_PARAM_ keys, such as
     * result, id, issue and date.
     */
    public static final String JSONPARAM_RETRIEVELATEST_RESULT = "result";
    public static final String JSONPARAM_RETRIEVELATEST_PAYLOAD = "payload";
    public static final String JSONPARAM_RETRIEVELATEST_APPVER = "appver";
    public static final String JSONPARAM_RETRIEVELATEST_DEVICEID = "deviceid";
    public static final String JSONPARAM_RETRIEVELATEST_OSVER = "osver";

    public static final String JSONPARAM_RETRIEVELATEST_ID = "id";
    public static final String JSONPARAM_RETRIEVELATEST_ISSUE = "issue";
    public static final String JSONPARAM_RETRIEVELATEST_ISSUES = "issues";
    public static final String JSONPARAM_RETRIEVELATEST_ACCESSALLOWED = "accessAllowed";
    public static final String JSONPARAM_RETRIEVELATEST_SPECIALISSUE = "specialissue";
    public static final String JSONPARAM_RETRIEVELATEST_MAGAZINES = "magazines";
    public static final String JSONPARAM_RETRIEVELATEST_RESPONSE = "response";
    public static final String JSONPARAM_RETRIEVELATEST_VERSION = "version";

    public static final String JSONPARAM_RETRIEVELATEST_DATE = "date";
    public static final String JSONPARAM_RETRIEVELATEST_DISPLAYDATE = "displaydate";
    public static final String JSONPARAM_RETRIEVELATEST_COVER = "cover";
    public static final String JSONPARAM_RETRIEVELATEST_TITLES = "titles";
    public static final String JSONPARAM_RETRIEVELATEST_PAGES = "pages";
    public static final String JSONPARAM_RETRIEVELATEST_MD5 = "md5";
    public static final String JSONPARAM_RETRIEVELATEST_FURTHER_ACTION = "further_action";

    public static final String JSONPARAM_RETRIEVEISSUE_PAYLOAD = "payload";

    public static final String JSONPARAM_RETRIEVEISSUE_DEVICEID = "deviceid";
    public static final String JSONPARAM_RETRIEVEISSUE_APPVER = "appver";
    public static final String JSONPARAM_RETRIEVEISSUE_ID = "id";
    public static final String JSONPARAM_RETRIEVEISSUE_FILE = "file";
    public static final String JSONPARAM_RETRIEVEISSUE_FURTHER_action = "further_action";
    /**
     * In the retrieve-issue set the response key holds "result", while the retrieve-latest set
     * uses "response".
     */
    public static final String JSONPARAM_RETRIEVEISSUE_RESPONSE = "result";

    public static final String IS_REFRESH_SUCCESS = "is_refresh_error";

    /**
     * For both the result codes and the response codes, 0 means error and 1 means OK.
     */
    public static final int JSON_RESULT_ERROR = 0;
    public static final int JSON_RESULT_OK = 1;

    public static final int JSON_RESPONSE_ERROR = 0;
    public static final int JSON_RESPONSE_OK = 1;

    // base url
    public static String BASE_URL = "https://editions.newspaper.example/ipad/1.2/";

    // URL request for API
    public static final int REQUEST_TYPE_RETRIEVE_LATEST = 0;
    public static final int REQUEST_TYPE_RETRIEVE_ISSUE = 1;
    public static final int REQUEST_TYPE_LOGIN = 2;
    public static final int REQUEST_TYPE_RETRIEVE_ENTITLEMENT = 3;
    public static final int REQUEST_TYPE_REGISTER_PRINT = 4;

    /**
     * 3000 ms is three seconds.
     */
    public static final int TIME_DURATION_TWITTER_FAILED = 3000; //in millisecond

    public static final String TWITTER_OAUTH_REQUEST_TOKEN_ENDPOINT = "https://api.twitter.com/oauth/request_token";
    public static final String TWITTER_OAUTH_ACCESS_TOKEN_ENDPOINT = "https://api.twitter.com/oauth/access_token";
    public static final String TWITTER_OAUTH_AUTHORIZE_ENDPOINT = "https://api.twitter.com/oauth/authorize";

    public static String PASSWORD = "PASSWORD_PLACEHOLDER";
    public static String TRIAL_EMAIL = "trial@digital";
    public static String EMAIL_ADDR = "trial@digital";
    public static String FEEDBACK_EMAIL_ADDR = "subscribe@newspaper.example";
    public static String WEBARTICLEURL = "http://articles.newspaper.example/OLIVE/ODE/DAILY/LandingPage/LandingPage.aspx?";
    public static final String FEEDBACK_EMAIL_SUBJECT = "Digital Edition feedback";
    public static String MAIN_FOLDER = "NWT";                                // for local storage
    public static String HOME_ACTION = "com.smediaNCRegionals.newspaper.com.smedia.neosKosmos.activity.NewsLimitedHomeActivity";
    /**
     * Script names by position. Index 0, retrieve_latest.php, matches
     * REQUEST_TYPE_RETRIEVE_LATEST, and so on up to index 4, register_print.php, for
     * REQUEST_TYPE_REGISTER_PRINT. The two lists have to stay in the same order to keep that
     * pairing.
     */
    public static String[] URL_MAP = {"retrieve_latest.php", "retrieve_issue.php", "login2.php", "retrieve_entitlements.php", "register_print.php"};

    public static final boolean IS_STRICT_MODE = false;
    public static final String APISHORTURL = "http://tinyurl.com/api-create.php?url=";
    public static boolean NEED_AUTHENTICATION = true;
    public static boolean SHOW_ARTICLE_BOX = true;

    public static String APPVER = "1";
    public static String REQUEST_FORM_NAME = "payload";
    public static final int NUM_TWITTER_LIMIT = 140;
    public static final String TWITTER_POST_CONTENT = "twitter_post_content";

    public static boolean IS_TWITTER_AVAILABLE = false;
    public static boolean IS_FACEBOOK_AVAILABLE = false;
    public static boolean IS_SEARCH_AVAILABLE = true;
    public static boolean IS_SECTION_AVAILABLE = true;

    /**
     * 1380 by 1843 pixels gives a width-to-height ratio of about 0.75.
     */
    public static final int DEFAULT_WIDTH = 1380;                //pixel
    public static final int DEFAULT_HEIGHT = 1843;                //pixel

    /**
     * At 1, sizes pass through unscaled until some code reassigns this field.
     */
    public static float SIZE_RATIO_REAL_TO_DB = 1;

    public static final int DEFAULT_HOME_NEWSFEED_NUM = 14;
    public static final int DEFAULT_TRIAL_NEWSFEED_NUM = 1;
    public static final String ID = "id";

    public static float ZOOM_WITH_RECT_FACTOR = 1.0f;            // for zooming in one section of the pdf page
    public static String COPYRIGHT_STR = "";
    /**
     * Each array holds four ints. The 0x64 in the second array equals 100, the same as the first
     * entry of the first array.
     */
    public static final int[] DEFAULT_HIGHLIGHT_HEADLINE_COLOR = {100, 175, 231, 255};
    public static final int[] DEFAULT_HIGHLIGHT_PIC_COLOR = {0x64, 0x0, 0x0, 0x0};
    public static final float ORIGINAL_SCALE_VALUE = 1.0f;

    /**
     * Width and height ratios for the search result list: 0.7 and 0.4 in portrait, and 0.6 and 0.5
     * in landscape.
     */
    public static final float LIST_SEARCH_RESULT_PORT_WIDTH_RATIO = 0.7f;
    public static final float LIST_SEARCH_RESULT_PORT_HEIGHT_RATIO = 0.4f;

    public static final float LIST_SEARCH_RESULT_LAND_WIDTH_RATIO = 0.6f;
    public static final float LIST_SEARCH_RESULT_LAND_HEIGHT_RATIO = 0.5f;

    public static final int DATE_WIDTH_ADJUST_FACTOR = 10;        // pixel
    public static final float NEWSFEDD_THUMBNAIL_SIZE_RATIO = 0.74f;

    // float view related
    public static final int FLOAT_VIEW_DEFAULT = 7;

    public static boolean subscribed = true;
    /**
     * Each *_key string is followed by a *_value boolean that holds the starting value for that
     * key.
     */
    public static final String trial_key = "trial_Activated";
    public static boolean trial_key_value = false;
    public static final String login_key = "login_only";
    public static boolean login_key_value = true;
    public static final String download_key = "downloaded_edition";
    public static boolean download_key_value = true;
    public static boolean showbreach = true;

    public static boolean notLibrary = true;
    public static boolean ADS_AVAILABLE = false;

    public static float articleTitleSize = 20;
    public static float articleContentSize =14;
    public static float articleZoomScale = 3;
    private static boolean mIsAppRunInFore = false;

    public static SmediaSize titleSize = SmediaSize.M;



    public static void setIsAppFore(boolean value) {
        mIsAppRunInFore = value;
    }

    public static boolean isAppFore() {
        return mIsAppRunInFore;
    }

    /**
     * Reads Build.SERIAL, so the result comes from the platform and not from the context.
     */
    public static String getDeviceId(Context context) {
        return Build.SERIAL;
    }

    public static String getShareText(Context context, int formatStrResId, String subscriptionName, String articleName, String url) {
        String __sharePhrase = context.getResources().getString(formatStrResId);
        String __shareText = String.format(__sharePhrase, subscriptionName);

        String __articleName = FragmentHandler.ARTICLENAME;

        String __url = String.format("\n\n%s\n%s\n\n", articleName, url);

        return __shareText + __articleName + __url + CONFIG.COPYRIGHT_STR;
    }

    /**
     * Base64-encodes cover, page number and document id, then fills them into WEBARTICLEURL as the
     * href, pageno and entity parameters, followed by a fixed view value. It returns "" when any
     * argument is null and null when the encoding step throws.
     */
    public static String generatePublishUrl(String cover, String page_No, String docid) {
        String __url = "";
        // A null argument skips the whole block, so the empty string set above is returned.
        if (cover != null && page_No != null && docid != null) {
            // Before encoding, underscores in cover become slashes, so the href value carries
            // slashes in place of underscores.
            try {
                // base64 with '=' mapped to '.', trailing newline dropped
                String __encodedCover = Base64.encodeToString(cover.replace("_", "/").getBytes("US-ASCII"), Base64.DEFAULT).replace("=", ".");
                // Base64.DEFAULT ends its output with a newline, which this drops. For example,
                // page "3" encodes to "Mw==\n" and ends as "Mw..". DEFAULT also wraps output
                // longer than 76 characters, and those inner breaks are removed too.
                __encodedCover = __encodedCover.substring(0, (__encodedCover.length() - 1)).replace("\n", "");
                // The page number and document id go through the same encode, '='-to-'.' and
                // newline steps as the cover, but without the underscore swap.
                String __encodedPageno = Base64.encodeToString(page_No.getBytes("US-ASCII"), Base64.DEFAULT).replace("=", ".");
                __encodedPageno = __encodedPageno.substring(0, (__encodedPageno.length() - 1)).replace("\n", "");
                String __encodedDocid = Base64.encodeToString(docid.getBytes("US-ASCII"), Base64.DEFAULT).replace("=", ".");
                __encodedDocid = __encodedDocid.substring(0, (__encodedDocid.length() - 1)).replace("\n", "");

                // As given, WEBARTICLEURL ends in '?', so href follows it directly as the first
                // query parameter.
                __url = String.format("%shref=%s&pageno=%s&entity=%s&view=ZW50aXR5",
                        CONFIG.WEBARTICLEURL, __encodedCover, __encodedPageno, __encodedDocid);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // null, not "", marks an encoding failure, so callers can tell it apart from the
                // null-argument case.
                __url = null;
            }
        }

        return __url;
    }

    public static final String INVALID_ARTICLE_ID = "";

    /**
     * Starts at 0, and 0 ANDed with any flag gives 0, so IS_FLOAT_VIEW_AVAILABLE returns false for
     * every mode until this field is set.
     */
    public static int FLOAT_VIEW_FLAG = 0;
    public static final int PAGE_NUM_START = 1;
    /**
     * Returns true when flag and FLOAT_VIEW_FLAG share a set bit. With FLOAT_VIEW_FLAG at 7
     * (binary 111), a flag of 2 gives 7 & 2 = 2 > 0, so true; a flag of 8 gives 7 & 8 = 0, so
     * false.
     */
    public static boolean IS_FLOAT_VIEW_AVAILABLE(int flag) {
        return (flag & FLOAT_VIEW_FLAG) > 0;
    }
    public static final int RESULT_ORIENTATION_CHANGED = 80001;
    /**
     * As an Android colour int, 0x00000000 has alpha 0, so this background is fully transparent.
     */
    public static final int PAGE_BG_COLOR = 0x00000000;
}
