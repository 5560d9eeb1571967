/*
 * Gson envelope with success, error_code and msg, one Obj_train under training_single and a list
 * of Obj_Course under course_list. Obj_Course comes from this same package, so it needs no import.
 * Each field is null when its key is missing, so check both before use.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response for one training: the training under "training_single" (the same key as in
 * Ser_Course_Single) and one page of its courses under "course_list".
 */
public class Ser_Train_Single {

    @Expose
    @SerializedName("success")
    private Integer success;
    @Expose
    @SerializedName("error_code")
    private Integer errorCode;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("training_single")
    private Obj_train trainSingle;
    @Expose
    @SerializedName("course_list")
    private List<Obj_Course> courseList;

    public Integer getSuccess() {
        return success;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public Obj_train getTrainSingle() {
        return trainSingle;
    }

    public List<Obj_Course> getCourseList() {
        return courseList;
    }
}
