/*
 * Gson envelope for search results, each an Obj_train like the other training lists. Its key,
 * list_search_train, differs from Ser_Training's list_training, so the two responses cannot share
 * one class without changing the SerializedName.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response for a training search, one page under "list_search_train".
 */
public class Ser_Search {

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
    @SerializedName("list_search_train")
    private List<Obj_train> listSearchTrain;

    public Integer getSuccess() {
        return success;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<Obj_train> getListSearchTrain() {
        return listSearchTrain;
    }
}
