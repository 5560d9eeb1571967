/*
 * Plain holder of a training's fields with a no-argument constructor and one getter and setter per
 * field; nothing checks or converts a value. The Integer fields read as null until set, so callers
 * that need an int must handle null, and price stays text.
 */
package fenix.team.aln.drgilaki.data;

/**
 * A training as the course page's file list saves it to the local database, along with one of its
 * courses.
 */
public class Par_Training {

    private Integer id;
    private String name;
    private String description;
    private String price;
    private String img;
    private Integer countCourse;
    /**
     * Like every number here, it is null until its setter runs, and any Integer is accepted, with
     * no range check.
     */
    private Integer statusBuy;
    private Integer sort;

    public Par_Training() {
    }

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Integer getCountCourse() {
        return countCourse;
    }

    public void setCountCourse(Integer countCourse) {
        this.countCourse = countCourse;
    }

    public Integer getStatusBuy() {
        return statusBuy;
    }

    public void setStatusBuy(Integer statusBuy) {
        this.statusBuy = statusBuy;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
