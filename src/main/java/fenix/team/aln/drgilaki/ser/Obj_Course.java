/*
 * Holds one course record as Gson reads it from JSON, where each @SerializedName string is the key
 * that fills the field. The Java name can be renamed freely, but changing the annotation string
 * breaks the mapping. The object is plain mutable state with a getter and setter per field and no
 * validation or conversion. Ids, counts and flags are boxed Integers, so a key missing from the
 * payload leaves null, and callers that unbox must check for it first.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.SerializedName;

public class Obj_Course {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("file_count")
    private Integer fileCount;
    /**
     * Kept as a String, so no numeric parsing or rounding happens here; any arithmetic needs an
     * explicit parse by the caller.
     */
    @SerializedName("price")
    private String price;
    /**
     * The JSON key training_id lands in id_training, so trace the payload by the annotation
     * string, not the field name.
     */
    @SerializedName("training_id")
    private Integer id_training;
    /**
     * The raw number is kept as sent, with no conversion to boolean; comparisons must allow for
     * null.
     */
    @SerializedName("is_free")
    private Integer is_free;
    @SerializedName("training_name")
    private String train_name;
    /**
     * This is the course's own copy of status_pay, separate from any payment status held by an
     * enclosing response.
     */
    @SerializedName("status_pay")
    private Integer status_pay;
    @SerializedName("img")
    private String img;
    @SerializedName("type_list_course")
    private String type_list_course;
    @SerializedName("favorite")
    private Integer favorite;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getFileCount() {
        return fileCount;
    }

    public void setFileCount(Integer fileCount) {
        this.fileCount = fileCount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Integer getId_training() {
        return id_training;
    }

    public void setId_training(Integer id_training) {
        this.id_training = id_training;
    }

    public Integer getIs_free() {
        return is_free;
    }

    public void setIs_free(Integer is_free) {
        this.is_free = is_free;
    }

    public String getTrain_name() {
        return train_name;
    }

    public void setTrain_name(String train_name) {
        this.train_name = train_name;
    }

    public Integer getStatus_pay() {
        return status_pay;
    }

    public void setStatus_pay(Integer status_pay) {
        this.status_pay = status_pay;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType_list_course() {
        return type_list_course;
    }

    public void setType_list_course(String type_list_course) {
        this.type_list_course = type_list_course;
    }

    /**
     * Returns null, not 0, when the payload had no favorite key.
     */
    public Integer getFavorite() {
        return favorite;
    }

    public void setFavorite(Integer favorite) {
        this.favorite = favorite;
    }
}
