/*
 * Gson model for a training, also built by hand through its setters for local data. Numeric fields
 * are boxed Integers, so a missing JSON key leaves them null, and unboxing one would throw a
 * NullPointerException. Only id, name, img, countCourse and id_course have setters. In an object
 * built that way, every other field stays null.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A training as the lists, the training page and the offline library use it. price is plain
 * digits, "-1" when the training is not sold as a whole; type is "all" or "onebyone". The
 * offline library fills it from the local database through the setters.
 */
public class Obj_train {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Held as text, so a check for "-1" must compare strings, for example "-1".equals(price).
     * Integer.parseInt would throw on null or on anything but digits.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("count_course")
    private Integer countCourse;
    @Expose
    @SerializedName("status_buy")
    private Integer statusBuy;
    @Expose
    @SerializedName("sort")
    private Integer sort;
    /**
     * is_free, statusBuy and favorite are Integer flags copied from JSON as they come; this class
     * puts no limit on their values.
     */
    @Expose
    @SerializedName("is_free")
    private Integer is_free;
    @Expose
    @SerializedName("favorite")
    private Integer favorite;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Has a setter but no getter here, so within this class id_course can be written but not read.
     */
    @Expose
    @SerializedName("id_course")
    private Integer id_course;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getImg() {
        return img;
    }

    public Integer getCountCourse() {
        return countCourse;
    }

    public Integer getStatusBuy() {
        return statusBuy;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getIs_free() {
        return is_free;
    }

    public Integer getFavorite() {
        return favorite;
    }

    public String getType() {
        return type;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId_course(Integer id_course) {
        this.id_course = id_course;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setCountCourse(Integer countCourse) {
        this.countCourse = countCourse;
    }
}
