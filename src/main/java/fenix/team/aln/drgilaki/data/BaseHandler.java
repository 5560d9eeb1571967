/*
 * Defines the database table and column name constants for three tables: training categories,
 * courses and files. Each table is a nested class that implements BaseColumns, so it also inherits
 * the standard _ID and _COUNT names. Each nested class pairs its table name with a DROP TABLE
 * statement built from that name. Code elsewhere can then write SQL against these constants
 * instead of repeating literal strings.
 */
package fenix.team.aln.drgilaki.data;

import android.provider.BaseColumns;

/**
 * BaseHandler has no members of its own and only serves as a namespace for the nested scheme
 * classes.
 */
public class BaseHandler {
    /**
     * 分类
     */
    public static final class Scheme_Training implements BaseColumns {
        /**
         * DROP_TABLE is built from tbl_Name, so renaming the table here also changes which table
         * gets dropped.
         */
        public static final String tbl_Name = "train";//表名
        public static final String col_img = "img";//图片
        public static final String col_id_train = "id_training";//分类id
        public static final String col_name = "name";//分类名字
        public static final String col_count_course = "count_course";//同类下的课程
        public static final String col_description = "description";//描述
        public static final String col_price = "price";//课程价格

        /**
         * "IF EXISTS" makes dropping a table that was never created a no-op instead of an SQL
         * error.
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + tbl_Name;//删除表
    }

    /**
     * 课程表
     */
    public static final class Scheme_Course implements BaseColumns {

        public static final String tbl_Name = "course";//表名
        public static final String col_id_course = "id_course";//课程ID
        public static final String col_img = "img";//图片
        public static final String col_name = "name";//课程名字
        /**
         * The value is "training_id", the same string as Scheme_Files.col_train_id, while
         * Scheme_Training names its own id column "id_training"; queries that join these tables
         * must use each table's constant.
         */
        public static final String col_id_training = "training_id";//分类id
        public static final String col_file_count = "file_count";//课程下的文件数量
        /**
         * Strings such as "img", "name", "description" and "price" repeat across the schemes; they
         * only refer to distinct data because each belongs to a different table.
         */
        public static final String col_name_training = "training_name";//分类名字
        public static final String col_description = "description";//描述
        public static final String col_price = "price";//课程价格

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + tbl_Name;//删除表
    }

    /**
     * 文件表
     */
    public static final class Scheme_Files implements BaseColumns {
        // Table name
        public static final String tbl_Name = "files";//表名
        public static final String col_course_id = "course_id";//课程ID
        public static final String col_course_name = "course_name";//课程名字
        public static final String col_course_img = "course_img";//课程图片
        public static final String col_des_course = "course_description";//课程描述
        public static final String col_id_file = "id_file";//文件ID
        public static final String col_status = "status";//状态
        public static final String col_link = "link";//链接
        public static final String col_name = "name";//文件名
        public static final String col_sort = "sort";//排序
        public static final String col_time = "time";//时间
        public static final String col_size = "size";//大小
        public static final String col_type = "type";//类型
        /**
         * Same column string as Scheme_Course.col_id_training, so code can read the category id
         * the same way from either table.
         */
        public static final String col_train_id = "training_id";//分类id
        public static final String col_train_name = "training_name";//分类名字
        public static final String col_img_train = "training_img";//分类图片
        public static final String col_count_course_file = "count_course_file";//课程下的文件数量
        public static final String col_token = "token";//token
        public static final String col_is_free = "is_free";//是否免费

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + tbl_Name;//删除表

    }
}
