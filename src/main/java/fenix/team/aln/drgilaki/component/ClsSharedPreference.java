/*
 * Wraps two private SharedPreferences files. "userlog" holds the login session, profile and
 * per-user flags, and "setting" holds contact-us data, links and app version values. Each setter
 * writes one or a few keys through a long-lived Editor and commits at once. Each getter reads with
 * a fixed default, so an absent key yields that default rather than an error. logoutUser clears
 * only "userlog", so everything written to "setting" outlives a logout. Android returns the same
 * SharedPreferences object per file name within a process, so values committed through one
 * instance are visible through any other.
 */
package fenix.team.aln.drgilaki.component;

import android.content.Context;
import android.content.SharedPreferences;

public class ClsSharedPreference {
    /**
     * Name of the user-data file behind pref; every key written through editor lands here, and
     * logoutUser wipes all of them.
     */
    private static final String PREFNAMELGIN = "userlog";
    public static final String KEY_USERFNAME = "userfname";
    public static final String KEY_USERLNAME = "userlname";
    public static final String BUY_TRAIN = "buy_train";
    public static final String ID_CLASS_CURRENT = "id_class_current";
    public static final String KEY_PHONE = "userphone";
    /**
     * Holds the contact-us email in the settings file through setContactUs and getEmail_contact.
     * It is distinct from KEY_Email_User, which getEmail reads from the user file.
     */
    private static final String KEY_EMAIL = "ic_nav_pm";
    private SharedPreferences prefsetting;
    SharedPreferences.Editor editorsetting;
    SharedPreferences.Editor editor;
    private SharedPreferences pref;
    public static final String IS_ACTIVE = "is_active";
    private static final String KEY_Email_User = "email_user";
    /**
     * Name of the settings file behind prefsetting; logoutUser does not touch it.
     */
    private static final String PRESETTING = "setting";
    public static final String KEY_TOKEN = "token";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PHOTOPROFILE = "photo_profile";
    private static final String KEY_PATHFILE = "profile_img";
    private static final String SUPPORT_TEL = "support_tell";
    private static final String SUPPORT_MOB = "support_mob";
    private static final String TELL1 = "tell1";
    private static final String TELL2 = "tell2";
    private static final String INSTITUTE_TEL = "institute_tell";
    private static final String KEY_ABOUT_US = "about_us";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_TELEGRAM = "telegram";
    private static final String KEY_INSTAGRAM = "instegram";
    private static final String KEY_APARAT = "aparat";
    private static final String KEY_CODE_CHECKED = "code_checked";
    private static final String CODE_PHONE = "code_phone";
    private static final String KEY_TELEPHONE = "telephone";
    private static final String KEY_CHANEL_TELEGRAM = "chaneltelegram";
    public static final String KEY_FIRESTRUN = "firestrun";
    private static final String KEY_WALLET = "wallet";
    public static final String NEW_RELEASE = "new_release";
    private static final String SMS_CODE = "sms_code";
public static final String TERMINATE_SESSION="terminate_session";
    public static final String CLASS_BUY = "class_buy";
    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String KEY_CODE_REAGENTS ="code_reagents";
    private static final String LINK_VOICE_COMMENT="link_voice";
    private static final String FACEBOOK="face_book";
    private static final String LINK_SITE="link_site";
    private static final String COURSE_ID_WHEN_LOGIN="course_id";
    private static final String BUY="buy";
    private static final String FAV_COURSE="fav_course";
    private static final String FAV_TRAIN="fav_train";
    private static final String MESSAGE_COUNT="message_count";
    private static final String KEY_TIMER_CODE="timer_code";
    private static final String ITEM_LIST_COURSE="list_course";
    private static final String ITEM_LIST_COMMENT="list_comment";
    private static final String ITEM_REQ_DATA="data_req";
    /**
     * ITEM_FAV_TRAIN, ITEM_FAV_COURSE and ITEM_FAV_FILE use the "frg_" keys, which differ from
     * FAV_TRAIN and FAV_COURSE. SetStatusAll, SetStatusFav and SetStatusSale therefore keep flags
     * independent of setfav_train and setfav_course.
     */
    private static final String ITEM_FAV_TRAIN="frg_fav_train";
    private static final String ITEM_FAV_COURSE="frg_fav_course";
    private static final String ITEM_FAV_FILE="frg_fav_file";
   private static final String CREATE_SHORTCUT="create_shortcut";
    private static final String Type_File = "type_file";
    private static final String VERSION_APP = "version_app";
    private static final String LINK_APP = "link_app";
    private static final String URL_SITE ="url_site";
    private static final String MAX_UPLOAD = "max_upload";
    private static final String IMG_COUNT = "img_cound";
    private static final String show_MSGERROR = "show_error";


    // Constructor
    public ClsSharedPreference(Context context) {
        // User Data
        pref = context.getSharedPreferences(PREFNAMELGIN, Context.MODE_PRIVATE);
        //setting
        prefsetting= context.getSharedPreferences(PRESETTING, Context.MODE_PRIVATE);
        // Both editors are created once and reused for every write. Each
        // setter commits at once, so no change stays pending between calls. commit() writes
        // synchronously on the calling thread, and its boolean result is ignored throughout.
        editorsetting = prefsetting.edit();
        // User Data
        editor = pref.edit();
    }
    public String getSMS_CODE(){
        return pref.getString(SMS_CODE,"");
    }
    public void setSMS_CODE(String code){
        editor.putString(SMS_CODE,code);
        editor.commit();
    }
    /**
     * Writes IS_LOGIN, the token, both name parts, the phone and code_reagents in a single commit,
     * so readers see all of them or none. The arguments arrive as token, code_reagents,
     * userflname, userllname, phone; swapping two String arguments still compiles but stores
     * values under the wrong keys.
     */
    public void createLoginSession(String token_param,
                                   String code_reagents,
                                   String userflname,
                                   String userllname,String phone){
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(KEY_TOKEN, token_param);
        editor.putString(KEY_USERFNAME, userflname);
        editor.putString(KEY_USERLNAME, userllname);
        editor.putString(KEY_PHONE,phone);
        editor.putString(KEY_CODE_REAGENTS,code_reagents);
        editor.commit();
    }
    /**
     * Only the two name keys change; the token and the login flag stay as they were.
     */
    public void updateUser(String userflname,
                               String userllname){
        editor.putString(KEY_USERFNAME, userflname);
        editor.putString(KEY_USERLNAME, userllname);
        editor.commit();
    }

    /**
     * Stored as a long; getTimerCode returns 0 when nothing was saved, and logoutUser brings it
     * back to that state.
     */
    public void submitTimerCode(long timer){
        editor.putLong(KEY_TIMER_CODE,timer);
        editor.commit();
    }
    /**
     * Written to the settings file, so the course id survives logoutUser; getCourseId returns 0
     * until a value is set.
     */
    public void submitCourseId(int course_id){
        editorsetting.putInt(COURSE_ID_WHEN_LOGIN,course_id);
        editorsetting.commit();
    }

    public void setBuycourse(boolean buy){
        editor.putBoolean(ClsSharedPreference.BUY , buy);
        editor.commit();
    }
    public boolean getBuycourse(){
        return pref.getBoolean(ClsSharedPreference.BUY,false);
    }
    public void setBuytrain(boolean buy_train){
        editor.putBoolean(ClsSharedPreference.BUY_TRAIN,buy_train);
        editor.commit();
    }
    /**
     * Returns "" when the value was never set or after logoutUser; the wallet is kept as text, not
     * as a number.
     */
    public String getwallet(){
        return pref.getString(KEY_WALLET,"");
    }
    public void setWallet(String wallet){
        editor.putString(KEY_WALLET , wallet);
        editor.commit();
    }
    public String getFacebook(){
        return pref.getString(FACEBOOK,"");
    }
    public void setFacebook(String facebook){
        editor.putString(FACEBOOK , facebook);
        editor.commit();
    }
    public boolean getBuytrain(){
        return pref.getBoolean(ClsSharedPreference.BUY_TRAIN,false);
    }
    public void setIdClassCurrent(int id_class){
        editor.putInt(ID_CLASS_CURRENT,id_class);
        editor.commit();
    }
    public void SetPhotProfile(String photo){
        editor.putString(KEY_PHOTOPROFILE,photo);
        editor.commit();
    }
    public String getPhotoProfile(){
        return pref.getString(KEY_PHOTOPROFILE,"");
    }public void SetPathFile(String photo){
        editor.putString(KEY_PATHFILE,photo);
        editor.commit();
    }
    public String getPathFile(){
        return pref.getString(KEY_PATHFILE,"");
    }
    //contact us
    public void setSupportTel(String tel){
        // Support and institute numbers are written to the user file through editor, so logoutUser
        // erases them. The address, email and telephone that setContactUs writes sit in the
        // settings file and survive it.
        editor.putString(SUPPORT_TEL,tel);
        editor.commit();
    }
    public String getSupportTel(){
        return pref.getString(SUPPORT_TEL,"");
    }
    public void setSupportMob(String mob){
        editor.putString(SUPPORT_MOB,mob);
        editor.commit();
    }
    public String getSupportMob(){
        return pref.getString(SUPPORT_MOB,"");
    }public void setTell1(String tel){
        editor.putString(TELL1,tel);
        editor.commit();
    }
    public String getTell1(){
        return pref.getString(TELL1,"");
    }
    public void setTell2(String tel){
        editor.putString(TELL2,tel);
        editor.commit();
    }
    public void set_institute_tell(String institute_tell){
        editor.putString(INSTITUTE_TEL,institute_tell);
        editor.commit();
    }
    public String get_institute_tell(){
        return pref.getString(INSTITUTE_TEL,"");
    }
    public String getTell2(){
        return pref.getString(TELL2,"");
    }

    /**
     * Returns -1 when unset, so a stored id of -1 cannot be told apart from no id at all.
     */
    public int getIdClassCurrent(){
        return pref.getInt(ID_CLASS_CURRENT,-1);
    }
    public String getCodeRef(){
        return pref.getString(KEY_CODE_REAGENTS,"");
    }
    public int getCourseId(){
        return prefsetting.getInt(COURSE_ID_WHEN_LOGIN,0);
    }
    public long getTimerCode(){
        return pref.getLong(KEY_TIMER_CODE,0);
    }
    public String getUsername(){
        return pref.getString(KEY_USERNAME,"");
    }
    /**
     * Returns false both before any login and after logoutUser, because clearing removes IS_LOGIN
     * and the false default applies.
     */
    public boolean isLoggedIn(){
        return pref.getBoolean(IS_LOGIN, false);
    }
    public String getToken(){
        return pref.getString(KEY_TOKEN, null);
    }
    /**
     * Settings-file getters like this one default to null rather than "", so callers must handle
     * null before using the text.
     */
    public String getAddress(){
        return prefsetting.getString(KEY_ADDRESS,null);
    }
    public String getTelephone(){
        return prefsetting.getString(KEY_TELEPHONE,null);
    }
    /**
     * Three keys are written in one commit; the email goes under KEY_EMAIL in the settings file,
     * not under KEY_Email_User.
     */
    public void setContactUs(String address,String email,String telePhone){
        editorsetting.putString(KEY_ADDRESS,address);
        editorsetting.putString(KEY_EMAIL,email);
        editorsetting.putString(KEY_TELEPHONE,telePhone);
        editorsetting.commit();
    }
    public String getAboutUs(){
        return prefsetting.getString(KEY_ABOUT_US,null);
    }
    public void setABoutUs(String about){
        editorsetting.putString(KEY_ABOUT_US,about);
        editorsetting.commit();
    }
    public String getTelegram(){
        return prefsetting.getString(KEY_TELEGRAM,null);
    }
    public void setTelegram(String telegram){
        editorsetting.putString(KEY_TELEGRAM,telegram);
        editorsetting.commit();
    }public String getInstagram(){
        return prefsetting.getString(KEY_INSTAGRAM,null);
    }
    public void setInstagram(String instagram){
        editorsetting.putString(KEY_INSTAGRAM,instagram);
        editorsetting.commit();
    }
    public String getAparat(){
        return prefsetting.getString(KEY_APARAT,null);
    }
    public void setAparat(String aparat){
        editorsetting.putString(KEY_APARAT,aparat);
        editorsetting.commit();
    }
    public String get_link_site(){
        return prefsetting.getString(LINK_SITE,null);
    }
    public void set_link_site(String link_site){
        editorsetting.putString(LINK_SITE,link_site);
        editorsetting.commit();
    }
    public String getChanelTelegram(){
        return prefsetting.getString(KEY_CHANEL_TELEGRAM,null);
    }
    public void setChanelTelegram(String chanel){
        editorsetting.putString(KEY_CHANEL_TELEGRAM,chanel);
        editorsetting.commit();
    }
    public String getLinkVoiceComment(){
        return pref.getString(LINK_VOICE_COMMENT,null);
    }
    /**
     * TERMINATE_SESSION lives in the user file, so this returns false again after logoutUser.
     */
    public boolean getSessionTerminate(){
        return pref.getBoolean(TERMINATE_SESSION, false);
    }
    public void SetTerminateSession(boolean seesion) {
        editor.putBoolean(TERMINATE_SESSION, seesion);
        editor.commit();
    }
    /**
     * Joins the two name parts with a space and trims the result, so a missing part leaves no
     * stray space. With userfname "A" and no userlname, "A " trims to "A", and with neither set
     * the result is "". getName and getUserFamily return null instead in that case.
     */
    public String getKeyUserflname(){
        return (pref.getString(KEY_USERFNAME, "") +" "+pref.getString(KEY_USERLNAME, "")).trim();
    }
    public String getName(){
        return pref.getString(KEY_USERFNAME, null);
    }
    public String getUserFamily(){
        return pref.getString(KEY_USERLNAME, null);
    }
    public String getEmail(){
        return pref.getString(KEY_Email_User, null);
    }
    public String getEmail_contact(){
        return prefsetting.getString(KEY_EMAIL, null);
    }
    /**
     * The return type is a boxed Boolean, but it is never null because getBoolean supplies false.
     */
    public Boolean getCodeChecked(){
        return pref.getBoolean(KEY_CODE_CHECKED,false);
    }
    public void submitCodeChecked(boolean status){
        editor.putBoolean(KEY_CODE_CHECKED,status);
        editor.commit();
    }
    public String getCodePhone(){
        return prefsetting.getString(CODE_PHONE,null);
    }
    public void submitCodePhone(String phone){
        editorsetting.putString(CODE_PHONE,phone);
        editorsetting.commit();
    }
    public String getKeyPhone(){
        return pref.getString(KEY_PHONE, null);
    }
    /**
     * Defaults to 1, so the account reads as active until setIsActive stores another value, and
     * again after logoutUser.
     */
    public int getIsActive(){
        return pref.getInt(IS_ACTIVE,1);
    }
    public void setIsActive(int active){
        editor.putInt(IS_ACTIVE,active);
        editor.commit();
    }
    public void setLinkVoiceComment(String link){
        editor.putString(LINK_VOICE_COMMENT, link);
        editor.commit();
    }

    /**
     * On commit, clear() removes every key in the user file: the login flag, token, names, wallet,
     * contact numbers and the first-run flag. getFriestRun therefore returns true again
     * afterwards. The settings file keeps the course id, links, version and contact-us data.
     */
    public void logoutUser() {
        // Clearing all data from Shared Preferences
        editor.clear();
        editor.commit();
    }
    public void setNewRelease(String release) {
        editorsetting.putString(NEW_RELEASE,release);
        editorsetting.commit();
    }
    /**
     * Defaults to null, unlike get_link_app and get_base_url_site, which default to "".
     */
    public String getNewRelease() {
        return prefsetting.getString(NEW_RELEASE,null);
    }
    public String getListClassBuy(){
        return pref.getString(CLASS_BUY,"");
    }
    public void setListClassBuy(String list){
        editor.putString(CLASS_BUY , list);
        editor.commit();
    }
    public void setStatusDatalistcourse(boolean status){
        editor.putBoolean(ITEM_LIST_COURSE , status);
        editor.commit();
    }
    public boolean getStatusDatalistcourse(){
        return pref.getBoolean(ITEM_LIST_COURSE,false);
    }
    public void setStatusDatalistcomment(boolean status){
        editor.putBoolean(ITEM_LIST_COMMENT , status);
        editor.commit();
    }public void setfav_course(boolean status){
        editor.putBoolean(FAV_COURSE , status);
        editor.commit();
    }
    public boolean getfav_course(){
        return pref.getBoolean(FAV_COURSE,false);
    }
    public void setfav_train(boolean status){
        editor.putBoolean(FAV_TRAIN , status);
        editor.commit();
    }
    public boolean getfav_train(){
        return pref.getBoolean(FAV_TRAIN,false);
    }
    public boolean getStatusDatalistcomment(){
        return pref.getBoolean(ITEM_LIST_COMMENT,false);
    }
    public boolean getCheckCreateShortCut(){
        return prefsetting.getBoolean(CREATE_SHORTCUT,false);
    }
    public void submitCreateShortCut(boolean status){
        editorsetting.putBoolean(CREATE_SHORTCUT,status);
        editorsetting.commit();
    }
    public void set_FirestRun(boolean status){
        editor.putBoolean(KEY_FIRESTRUN , status);
        editor.commit();
    }
    /**
     * Defaults to true, so it reads true on a fresh install and after logoutUser until
     * set_FirestRun(false) is committed.
     */
    public boolean getFriestRun(){
        return pref.getBoolean(KEY_FIRESTRUN,true);
    }
    public void set_link_app(String link_app) {
        editorsetting.putString(LINK_APP,link_app);
        editorsetting.commit();
    }

    public String get_link_app() {
        return prefsetting.getString(LINK_APP,"");
    }
    public void set_base_url_site(String base_url_site) {
        editorsetting.putString(URL_SITE,base_url_site);
        editorsetting.commit();
    }

    public String get_base_url_site() {
        return prefsetting.getString(URL_SITE,"");
    }
    public void set_version(int version) {
        editorsetting.putInt(VERSION_APP,version);
        editorsetting.commit();
    }

    /**
     * Returns -1 when no version has been stored, which lets callers tell an unset value apart
     * from a stored one as long as -1 is never stored.
     */
    public int get_version() {
        return prefsetting.getInt(VERSION_APP,-1);
    }
    /**
     * Returns 0 when unset; the value sits in the user file, so logoutUser resets it to 0.
     */
    public int getmaxupload() {
        return pref.getInt(MAX_UPLOAD,0);
    }
    public void setmaxupload(int max_upload) {
        editor.putInt(MAX_UPLOAD,max_upload);
        editor.commit();
    }
    public int getcountimg() {
        return pref.getInt(IMG_COUNT,0);
    }
    public void setcountimg(int img_count) {
        editor.putInt(IMG_COUNT,img_count);
        editor.commit();
    }
    public void setMessageCount(int count){
        editor.putInt(MESSAGE_COUNT,count);
        editor.commit();
    }
    /**
     * Returns -1 when the count was never set, which keeps it distinct from a stored count of 0.
     */
    public int getMessageCount(){
        return pref.getInt(MESSAGE_COUNT,-1);
    }
    public boolean getStatusDataWallet(){
        return pref.getBoolean(ITEM_REQ_DATA,false);
    }public void SetStatusDataWallet(boolean status){
        editor.putBoolean(ITEM_REQ_DATA,status);
        editor.commit();
    }
    public void set_type_file(String type_file) {
        editor.putString(Type_File,type_file);
        editor.commit();
    }

    public String get_type_file() {
        return pref.getString(Type_File,"");
    }
    /**
     * Writes the "frg_fav_train" key, the one that getStatusAll reads.
     */
    public void SetStatusAll(boolean status){
        editor.putBoolean(ITEM_FAV_TRAIN,status);
        editor.commit();
    }
    public boolean getStatusAll(){
        return pref.getBoolean(ITEM_FAV_TRAIN,false);
    }
    public void SetStatusFav(boolean status){
        editor.putBoolean(ITEM_FAV_COURSE,status);
        editor.commit();
    }
    public boolean getStatusFav(){
        return pref.getBoolean(ITEM_FAV_COURSE,false);
    }
    public void SetStatusSale(boolean status){
        editor.putBoolean(ITEM_FAV_FILE,status);
        editor.commit();
    }
    public boolean getStatusSale(){
        return pref.getBoolean(ITEM_FAV_FILE,false);
    }

    /**
     * Defaults to false and sits in the user file, so logoutUser returns it to false.
     */
    public boolean get_show_msgerror() {
        return pref.getBoolean(show_MSGERROR,false);
    }

    public void set_show_msgerror(boolean show_msgerror) {
        editor.putBoolean(show_MSGERROR,show_msgerror);
        editor.commit();
    }
}
