/*
 * Gson envelope with success, error_code and msg and a list of Obj_train under list_training. It
 * holds whatever entries one page contains and carries no paging data itself. The list is null
 * when the key is missing.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response for one page of a training list (all, selected, favorite or my).
 */
public class Ser_Training {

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
    @SerializedName("list_training")
    private List<Obj_train> listTraining;

    public Integer getSuccess() {
        return success;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<Obj_train> getListTraining() {
        return listTraining;
    }
}
