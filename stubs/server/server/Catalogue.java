package server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's REST server: the catalogue (trainings, courses, files,
 * slider, discount codes, contact and version data), read once from the plain data file
 * stubs/server/catalogue.json. Nothing here changes after loading.
 */
final class Catalogue {

    Map<String, String> contact;
    Map<String, String> version;
    String sms_code;
    List<Slide> slider = new ArrayList<>();
    List<Discount> discounts = new ArrayList<>();
    List<Training> trainings = new ArrayList<>();
    /** Optional: while present, the first page (firstpagev2) is refused with this answer. */
    FirstPageRefusal first_page_refusal;

    /** error_code 999: the app shows msg and closes; 998: it shows msg and stays open. */
    static final class FirstPageRefusal {
        int error_code;
        String msg;
    }

    static final class Slide {
        String type, action_type, value, img, setting;
    }

    /** type "1" = value is a percentage, "2" = value is an amount. */
    static final class Discount {
        String code, type, value;
    }

    /** price is plain digits; "-1" = not sold as a whole, "0" with is_free 1 = free. */
    static final class Training {
        int id, is_free, sort;
        String name, description, price, type, img;
        boolean selected;
        List<Course> courses = new ArrayList<>();
    }

    static final class Course {
        int id, is_free;
        String name, description, price, img;
        List<FileItem> files = new ArrayList<>();
        transient Training training;

        /** A course is free when its price is "0" or its training is free. */
        boolean free() {
            return is_free == 1 || "0".equals(price) || training.is_free == 1;
        }
    }

    /** size is the exact byte count the server serves for token. */
    static final class FileItem {
        int id, is_free;
        String name, type, time, size, token;
        transient Course course;
    }

    static Catalogue load(Path path) throws IOException {
        try (Reader in = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            Catalogue c = new Gson().fromJson(in, Catalogue.class);
            for (Training t : c.trainings) {
                for (Course co : t.courses) {
                    co.training = t;
                    for (FileItem f : co.files) {
                        f.course = co;
                    }
                }
            }
            return c;
        }
    }

    Training training(int id) {
        for (Training t : trainings) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    Course course(int id) {
        for (Training t : trainings) {
            for (Course co : t.courses) {
                if (co.id == id) {
                    return co;
                }
            }
        }
        return null;
    }

    FileItem file(String token) {
        for (Training t : trainings) {
            for (Course co : t.courses) {
                for (FileItem f : co.files) {
                    if (f.token.equals(token)) {
                        return f;
                    }
                }
            }
        }
        return null;
    }

    /** Codes are compared without case and surrounding spaces. */
    Discount discount(String code) {
        for (Discount d : discounts) {
            if (code != null && d.code.equalsIgnoreCase(code.trim())) {
                return d;
            }
        }
        return null;
    }

    /** True for a name the catalogue uses as a picture (trainings, courses, slides). */
    boolean isImage(String name) {
        for (Slide s : slider) {
            if (name.equals(s.img)) {
                return true;
            }
        }
        for (Training t : trainings) {
            if (name.equals(t.img)) {
                return true;
            }
            for (Course co : t.courses) {
                if (name.equals(co.img)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True for the value of a video slide, which the app plays from the picture folder. */
    boolean isSlideVideo(String name) {
        for (Slide s : slider) {
            if ("video".equals(s.type) && name.equals(s.value)) {
                return true;
            }
        }
        return false;
    }
}
