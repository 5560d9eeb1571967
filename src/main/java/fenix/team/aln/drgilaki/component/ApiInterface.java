/*
 * Declares the backend calls as a Retrofit service: each method is a POST to a path relative to
 * the Retrofit base URL. Each returns a Call that sends nothing until it is executed or enqueued,
 * and a Call can run only once. All but send_code, check_code and create_user carry the session
 * token as a field. List endpoints page through results with page_param and per_param, and several
 * also send ver_app. Every method except upload_photo sends a form-encoded body.
 */
package fenix.team.aln.drgilaki.component;

import fenix.team.aln.drgilaki.ser.Ser_All_Wallet;
import fenix.team.aln.drgilaki.ser.Ser_Check_Code;
import fenix.team.aln.drgilaki.ser.Ser_Course_Single;
import fenix.team.aln.drgilaki.ser.Ser_Create_User;
import fenix.team.aln.drgilaki.ser.Ser_Delete_ProfilePhoto;
import fenix.team.aln.drgilaki.ser.Ser_Favorite;
import fenix.team.aln.drgilaki.ser.Ser_FirstPage;
import fenix.team.aln.drgilaki.ser.Ser_List_Introducing;
import fenix.team.aln.drgilaki.ser.Ser_Search;
import fenix.team.aln.drgilaki.ser.Ser_SendCode;
import fenix.team.aln.drgilaki.ser.Ser_Store_Introducing;
import fenix.team.aln.drgilaki.ser.Ser_Submit_Discount;
import fenix.team.aln.drgilaki.ser.Ser_Submit_Favorite;
import fenix.team.aln.drgilaki.ser.Ser_Submit_Payment;
import fenix.team.aln.drgilaki.ser.Ser_Submit_WalletCharge;
import fenix.team.aln.drgilaki.ser.Ser_Submit_Walletuse;
import fenix.team.aln.drgilaki.ser.Ser_Success_Introduce;
import fenix.team.aln.drgilaki.ser.Ser_Train_Single;
import fenix.team.aln.drgilaki.ser.Ser_Training;
import fenix.team.aln.drgilaki.ser.Ser_Update_User;
import fenix.team.aln.drgilaki.ser.Ser_Upload_profilephoto;
import fenix.team.aln.drgilaki.ser.Ser_User_Profile;
import fenix.team.aln.drgilaki.ser.Ser_Wallet_Discuss;
import fenix.team.aln.drgilaki.ser.Ser_Wallet_Submit_Discuss;
import fenix.team.aln.drgilaki.ser.Ser_Wallet_Submit_Final;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit builds the implementation of this interface at runtime through Retrofit.create; it
 * holds no state, so one instance can serve every caller.
 */
public interface ApiInterface {

    @Multipart
    @POST("useruploadimg")
    Call<Ser_Upload_profilephoto> upload_photo(
        @Part("token") RequestBody param_token,
        @Part MultipartBody.Part photo
    );

    /**
     * Int arguments go out as their decimal text, so page 2 with 10 per page sends page_param=2
     * and per_param=10 alongside token and ver_app.
     */
    @FormUrlEncoded
    @POST("allfovaritev2")
    Call<Ser_Favorite> get_favorite(
            @Field("token") String param_token,
            @Field("page_param") int param_page,
            @Field("per_param") int param_per_param,
            @Field("ver_app") int param_ver_app
    );


    /**
     * Takes the same paging pair as get_favorite but sends no ver_app; the leading commas are only
     * layout.
     */
    @FormUrlEncoded
    @POST("userwalletall")
    Call<Ser_All_Wallet> allWallet(
            @Field("token") String param_token
            ,@Field("page_param") int param_page
            ,@Field("per_param") int param_per_param
    );

    @FormUrlEncoded
    @POST("submitpayment")
    Call<Ser_Submit_Payment> submit_payment(
            @Field("token") String param_token,
            @Field("id_value") int param_id_course,
            @Field("type") String param_type_payment
    );

    /**
     * price is a String field, so the caller's text is sent as given after form encoding; no
     * numeric check happens here.
     */
    @FormUrlEncoded
    @POST("submitwalletcharge")
    Call<Ser_Submit_WalletCharge> WalletCharge(
            @Field("token") String param_token ,
            @Field("price") String param_price
    );

    /**
     * Takes the same three fields as Wallet_Discuss and differs only in path, so calling one in
     * place of the other sends identical data to a different endpoint.
     */
    @FormUrlEncoded
    @POST("submitwalletuse")
    Call<Ser_Submit_Walletuse>  Submit_WalletUse(
            @Field("token") String param_token ,
            @Field("id_value") int param_id_value ,
            @Field("type") String param_type
    );

    @FormUrlEncoded
    @POST("submitwalletusedis")
    Call<Ser_Wallet_Discuss>  Wallet_Discuss(
            @Field("token") String param_token ,
            @Field("id_value") int param_id_value ,
            @Field("type") String param_type
    );

    /**
     * Has the same five fields as Wallet_Submit_Discuss and differs only in path. Retrofit leaves
     * a null String field out of the form body instead of sending it empty.
     */
    @FormUrlEncoded
    @POST("submitfinallwallet")
    Call<Ser_Wallet_Submit_Final>  submit_wallet_final(
            @Field("token") String param_token ,
            @Field("id_value") int param_id_class_or_course ,
            @Field("type") String param_type_course ,
            @Field("discount_payment")  String param_discount_payment ,
            @Field("price")  String param_price
    );


    @FormUrlEncoded
    @POST("submitdiscountwallet")
    Call<Ser_Wallet_Submit_Discuss>  Wallet_Submit_Discuss(
            @Field("token") String param_token ,
            @Field("id_value") int param_id_course ,
            @Field("type") String param_type ,
            @Field("discount_payment")  String param_discount_payment ,
            @Field("price")  String param_price
    );

    /**
     * Identifies the payment by token_payment instead of the id_value and type pair that the
     * wallet calls use.
     */
    @FormUrlEncoded
    @POST("submitdiscount")
    Call<Ser_Submit_Discount> submit_discount(
            @Field("token") String param_token ,
            @Field("token_payment") String param_token_payment ,
            @Field("discount_payment")  String param_discount_payment
    );

    @FormUrlEncoded
    @POST("deleteimg")
    Call<Ser_Delete_ProfilePhoto> Delete_Photo(@Field("token") String param_token);

    /**
     * code is an int, so it is sent in decimal form: a value of 123 sends code=123, and no leading
     * zeros can be carried. The device fields match those of create_user.
     */
    @FormUrlEncoded
    @POST("checkcodev2")
    Call<Ser_Check_Code> check_code(@Field("phone_number") String param_phone,
                                  @Field("code") int param_code,
                                  @Field("type_device") String param_type_divice,
                                  @Field("device_id") String param_device_id,
                                  @Field("device_name") String param_device_name);

    /**
     * type is a String sent alongside the paging pair and ver_app.
     */
    @FormUrlEncoded
    @POST("trainingtypesv2")
    Call<Ser_Training> get_training(
            @Field("token") String param_token
            ,@Field("page_param") int param_page
            ,@Field("per_param") int param_per_param
            ,@Field("type") String param_type
            ,@Field("ver_app") int param_ver_app
    );

    /**
     * The parameter named param_course_id is sent as id_value, the same field name that
     * submit_payment and the wallet calls use.
     */
    @FormUrlEncoded
    @POST("submitfavorite")
    Call<Ser_Submit_Favorite> submit_favorite(
            @Field("token") String param_token_login,
            @Field("id_value") int param_course_id
    );

    /**
     * sms_code is a String here, while check_code sends its code as an int.
     */
    @FormUrlEncoded
    @POST("sendcodev2")
    Call<Ser_SendCode> send_code(@Field("phone_number") String param_phone,
                               @Field("sms_code") String param_sms_code);

    /**
     * Sends the same three device fields as check_code, together with the phone number and the two
     * name parts.
     */
    @FormUrlEncoded
    @POST("createuserv2")
    Call<Ser_Create_User> create_user(
                                      @Field("phone_number") String param_phone
                                      ,@Field("name") String param_name
                                      , @Field("family") String param_fname
                                      , @Field("device_id") String param_device_id
                                      , @Field("device_name") String param_device_name
                                      ,@Field("type_device") String param_type_divice
    );

    /**
     * img is a plain String field, not a file part; image bytes go only through upload_photo.
     */
    @FormUrlEncoded
    @POST("updateuser")
    Call<Ser_Update_User> updateUser(@Field("token")String p_token ,
                                     @Field("name")String p_name,
                                     @Field("family")String p_family,
                                     @Field("img")String p_img);


    @FormUrlEncoded
    @POST("userprofile")
    Call<Ser_User_Profile> getuserprofile(@Field("token") String param_token_login
    );

    /**
     * The course id travels as id_course here, unlike the id_value name used by the submit calls.
     */
    @FormUrlEncoded
    @POST("coursegsingle")
    Call<Ser_Course_Single> course_single(@Field("token") String param_token_login,
                                          @Field("id_course") int param_id_course,
                                          @Field("page_param") int param_page,
                                          @Field("per_param") int param_per_page,
                                          @Field("ver_app") int param_ver_app
    );

    @FormUrlEncoded
    @POST("trainingsinglev2")
    Call<Ser_Train_Single> get_training_single(@Field("token")String p_token_login,
                                               @Field("page_param")int p_page,
                                               @Field("per_param")int p_per_param,
                                               @Field("id_training")int p_id_training,
                                               @Field("ver_app") int param_ver_app
    );

    /**
     * values carries free text. Form encoding escapes spaces and non-ASCII letters in the body, so
     * callers pass the raw string.
     */
    @FormUrlEncoded
    @POST("trainingsearchv2")
    Call<Ser_Search> search_value(@Field("token")String p_token_login,
                                  @Field("page_param")int p_page,
                                  @Field("per_param")int p_per_param,
                                  @Field("values")String p_values,
                                  @Field("ver_app") int param_ver_app
    );
    @FormUrlEncoded
    @POST("storeintroducingv2")
    Call<Ser_Store_Introducing> SubmitPhone(@Field("token") String param_token,
                                    @Field("phone_number") String param_phone_number,
                                    @Field("id_training") int param_id_training);

    @FormUrlEncoded
    @POST("listintroducing")
    Call<Ser_List_Introducing> list_Introducing(@Field("token") String param_token,
                                                @Field("id_training") int param_id_training,
                                                @Field("page_param") int p_page,
                                                @Field("per_param") int p_per_param);


    /**
     * success is an int field, so callers pass a number rather than a boolean.
     */
    @FormUrlEncoded
    @POST("successintroducev2")
    Call<Ser_Success_Introduce> sabtPhone(@Field("token") String p_token,
                                          @Field("phone_number") String p_phone_number,
                                          @Field("id_training") int p_id_training,
                                          @Field("success") int p_success
    );

    /**
     * Sends device_id and the app version, taken from the parameter named vercion, along with the
     * token.
     */
    @FormUrlEncoded
    @POST("firstpagev2")
    Call<Ser_FirstPage> DataFirstPage(@Field("token")String p_token,
                                      @Field("device_id")String param_device_id,
                                      @Field("ver_app")int vercion
    );
}
