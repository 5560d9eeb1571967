/*
 * Wraps the JSON response for one course. It holds the status fields success, error, error_code
 * and msg, the list of the course's files, a payment status and a discussion count. It also holds
 * the nested course and training objects, which Gson builds through their own annotated fields.
 * Only the first five fields carry @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation would skip the rest. A default Gson reads all of them.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Course_Single {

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
    @SerializedName("file_list")
    private List<Obj_File> fileList = null;
    /**
     * Top-level payment status, independent of the status_pay inside obj_course; nothing here
     * keeps the two in step.
     */
    @SerializedName("status_pay")
    private Integer statusPay;
    @SerializedName("count_discuss")
    private Integer countDiscuss;
    /**
     * Filled from the nested course_single object using Obj_Course's own keys; it is null when the
     * response omits it.
     */
    @SerializedName("course_single")
    private Obj_Course obj_course;
    /**
     * Built from training_single by Gson using Obj_train's annotated fields; it stays null if the
     * key is absent.
     */
    @SerializedName("training_single")
    private Obj_train obj_train;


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

    public List<Obj_File> getFileList() {
        return fileList;
    }

    public void setFileList(List<Obj_File> fileList) {
        this.fileList = fileList;
    }

    public Integer getStatusPay() {
        return statusPay;
    }

    public void setStatusPay(Integer statusPay) {
        this.statusPay = statusPay;
    }

    public Integer getCountDiscuss() {
        return countDiscuss;
    }

    public void setCountDiscuss(Integer countDiscuss) {
        this.countDiscuss = countDiscuss;
    }

    public Obj_Course getObj_course() {
        return obj_course;
    }

    public void setObj_course(Obj_Course obj_course) {
        this.obj_course = obj_course;
    }

    public Obj_train getObj_train() {
        return obj_train;
    }

    public void setObj_train(Obj_train obj_train) {
        this.obj_train = obj_train;
    }
}
