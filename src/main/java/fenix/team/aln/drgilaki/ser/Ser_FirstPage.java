/*
 * Holds the JSON response for the first page. It carries the request status (success, error,
 * error_code, msg), site and contact strings, a version string with its link and text, user fields
 * (phone, active flag, wallet), and two lists of training and slider items. Every field except
 * smsCode has @Expose, so a Gson configured to require it ignores only that one. Values are stored
 * as received with no checks, so Integers and lists are null when their key is absent. Phone
 * numbers, wallet and version stay strings, so any comparison or arithmetic is left to callers.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_FirstPage {

    @Expose
    @SerializedName("success")
    private Integer success;
    @Expose
    @SerializedName("error")
    private Integer error;
    @Expose
    @SerializedName("error_code")
    private Integer errorCode;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("base_url_site")
    private String baseUrlSite;
    @Expose
    @SerializedName("link_site")
    private String linkSite;
    @Expose
    @SerializedName("telegram")
    private String telegram;
    /**
     * The annotation string must match the server's key character for character; altering it
     * leaves the field null with no error.
     */
    @Expose
    @SerializedName("chanel_telegram")
    private String chanelTelegram;
    @Expose
    @SerializedName("instagram")
    private String instagram;
    /**
     * A String, so comparing versions with compareTo is lexical. For example, "1.10" sorts before
     * "1.9" because '1' is less than '9' at index 2, so numeric comparison needs splitting and
     * parsing.
     */
    @Expose
    @SerializedName("version_app")
    private String versionApp;
    @Expose
    @SerializedName("link_app")
    private String linkApp;
    @Expose
    @SerializedName("address_contact")
    private String addressContact;
    @Expose
    @SerializedName("email_contact")
    private String emailContact;
    @Expose
    @SerializedName("about_us")
    private String aboutUs;
    @Expose
    @SerializedName("new_version_text")
    private String newVersionText;
    /**
     * Phone values are strings, so leading zeros and a leading plus sign survive where a numeric
     * type would drop them.
     */
    @Expose
    @SerializedName("user_phone")
    private String userPhone;
    /**
     * A boxed flag: null means the key was missing, which is distinct from 0.
     */
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    /**
     * Kept as text from the payload, so a balance must be parsed before any arithmetic, and a
     * parse failure is the caller's to handle.
     */
    @Expose
    @SerializedName("wallet")
    private String wallet;
    /**
     * The explicit null means an absent training_all key leaves null rather than an empty list.
     */
    @Expose
    @SerializedName("training_all")
    private List<Obj_train> trainingAll = null;
    /**
     * Each element is built by Gson as a Ser_Slider; the list is null when the key is absent.
     */
    @Expose
    @SerializedName("slider")
    private List<Ser_Slider> slider = null;
    @Expose
    @SerializedName("facebook")
    private String facebook;
    /**
     * tell1 and tell2 are strings for the same reason as userPhone, keeping the digits and symbols
     * exactly as sent.
     */
    @Expose
    @SerializedName("tell1")
    private String tell1;
    @Expose
    @SerializedName("tell2")
    private String tell2;

    @SerializedName("sms_code")
    private String smsCode;


    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBaseUrlSite() {
        return baseUrlSite;
    }

    public void setBaseUrlSite(String baseUrlSite) {
        this.baseUrlSite = baseUrlSite;
    }

    public String getLinkSite() {
        return linkSite;
    }

    public void setLinkSite(String linkSite) {
        this.linkSite = linkSite;
    }

    public String getTelegram() {
        return telegram;
    }

    public void setTelegram(String telegram) {
        this.telegram = telegram;
    }

    public String getChanelTelegram() {
        return chanelTelegram;
    }

    public void setChanelTelegram(String chanelTelegram) {
        this.chanelTelegram = chanelTelegram;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getVersionApp() {
        return versionApp;
    }

    public void setVersionApp(String versionApp) {
        this.versionApp = versionApp;
    }

    public String getLinkApp() {
        return linkApp;
    }

    public void setLinkApp(String linkApp) {
        this.linkApp = linkApp;
    }

    public String getAddressContact() {
        return addressContact;
    }

    public void setAddressContact(String addressContact) {
        this.addressContact = addressContact;
    }

    public String getEmailContact() {
        return emailContact;
    }

    public void setEmailContact(String emailContact) {
        this.emailContact = emailContact;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
    }

    public String getNewVersionText() {
        return newVersionText;
    }

    public void setNewVersionText(String newVersionText) {
        this.newVersionText = newVersionText;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    /**
     * Returns the deserialized list object itself, so changes made through it are seen by every
     * holder of this response.
     */
    public List<Obj_train> getTrainingAll() {
        return trainingAll;
    }

    public void setTrainingAll(List<Obj_train> trainingAll) {
        this.trainingAll = trainingAll;
    }

    public List<Ser_Slider> getSlider() {
        return slider;
    }

    public void setSlider(List<Ser_Slider> slider) {
        this.slider = slider;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTell1() {
        return tell1;
    }

    public void setTell1(String tell1) {
        this.tell1 = tell1;
    }

    public String getTell2() {
        return tell2;
    }

    public void setTell2(String tell2) {
        this.tell2 = tell2;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
