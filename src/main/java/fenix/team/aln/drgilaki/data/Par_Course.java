/*
 * Plain holder with a no-argument constructor and a getter and setter per field, and nothing else;
 * no method checks or converts a value. The numbers are boxed Integers, so a field never set reads
 * as null rather than 0, and price is kept as text rather than as a number.
 */
package fenix.team.aln.drgilaki.data;

/**
 * A course as the course page's file list saves it to the local database, before one of its files
 * is queued for download or registered as downloaded.
 */
public class Par_Course {

    private Integer id;
    private String name;
    private String description;
    private Integer fileCount;
    private String price;
    /**
     * Boxed like the other numbers, so unboxing an unset value into an int throws a
     * NullPointerException.
     */
    private Integer status_pay;
    private Integer id_training;
    private String img;

    public Par_Course() {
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

    public Integer getStatus_pay() {
        return status_pay;
    }

    public void setStatus_pay(Integer status_pay) {
        this.status_pay = status_pay;
    }

    public Integer getId_training() {
        return id_training;
    }

    public void setId_training(Integer id_training) {
        this.id_training = id_training;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
