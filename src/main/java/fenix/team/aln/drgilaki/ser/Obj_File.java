/*
 * Carries one file entry as Gson reads it from JSON, together with keys describing its course and
 * training: their ids, names, images and course description. Most fields are filled from the
 * @SerializedName key above them. statusPlay and status have no annotation, so a default Gson maps
 * them by their field names, and they otherwise start at 0 and -1. Boxed fields stay null when
 * their key is absent, while the primitive int fields stay 0. That difference matters when a
 * caller tests for "not sent".
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.SerializedName;

public class Obj_File {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("time")
    private String time;
    @SerializedName("link")
    private String link;
    /**
     * Stored exactly as received; nothing here reads, checks or alters it.
     */
    @SerializedName("token")
    private String token;
    @SerializedName("is_free")
    private Integer is_free;
    @SerializedName("sort")
    private Integer sort;
    /**
     * Size and time are strings, so units or formatting from the payload pass through untouched,
     * and any math needs a parse first.
     */
    @SerializedName("size")
    private String size;
    /**
     * The key training_name maps to name_train, and the next two fields follow the same pattern:
     * training_id goes to id_train and training_img to img_train.
     */
    @SerializedName("training_name")
    private String name_train;
    @SerializedName("training_id")
    private Integer  id_train;
    @SerializedName("training_img")
    private String  img_train;
    @SerializedName("course_name")
    private String  name_course;
    /**
     * The key course_id maps to id_course, a boxed Integer that is null when the entry has no
     * course key.
     */
    @SerializedName("course_id")
    private Integer id_course;
    @SerializedName("course_description")
    private String  description_course;
    private int statusPlay;
    /**
     * Starts at -1 because Gson builds this class through its implicit no-arg constructor, which
     * runs field initializers. If no status key arrives, getStatus returns -1 rather than null.
     * For example, for the payload {"id":3}, status stays -1 and statusPlay stays 0.
     */
    private Integer status=-1;
    @SerializedName("course_img")
    private String course_img;
    /**
     * A primitive int, so a missing status_review key leaves 0, not null, unlike the boxed flags
     * such as is_free.
     */
    @SerializedName("status_review")
    private int status_review;
    @SerializedName("description")
    private String description;
    @SerializedName("img")
    private String img;
    /**
     * A boxed count: null means the key was absent, while 0 means the server sent zero.
     */
    @SerializedName("count_course_file")
    private Integer count_course_file;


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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getIs_free() {
        return is_free;
    }

    public void setIs_free(Integer is_free) {
        this.is_free = is_free;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getName_train() {
        return name_train;
    }

    public void setName_train(String name_train) {
        this.name_train = name_train;
    }

    public Integer getId_train() {
        return id_train;
    }

    public void setId_train(Integer id_train) {
        this.id_train = id_train;
    }

    public String getImg_train() {
        return img_train;
    }

    public void setImg_train(String img_train) {
        this.img_train = img_train;
    }

    public String getName_course() {
        return name_course;
    }

    public void setName_course(String name_course) {
        this.name_course = name_course;
    }

    public Integer getId_course() {
        return id_course;
    }

    public void setId_course(Integer id_course) {
        this.id_course = id_course;
    }

    public String getDescription_course() {
        return description_course;
    }

    public void setDescription_course(String description_course) {
        this.description_course = description_course;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Accepts null, which replaces the -1 default so that later getStatus calls return null.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public int getStatusPlay() {
        return statusPlay;
    }

    public void setStatusPlay(int statusPlay) {
        this.statusPlay = statusPlay;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public int getStatus_review() {
        return status_review;
    }

    public void setStatus_review(int status_review) {
        this.status_review = status_review;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Integer getCount_course_file() {
        return count_course_file;
    }

    public void setCount_course_file(Integer count_course_file) {
        this.count_course_file = count_course_file;
    }
}
