package base.ixnomex.com.business.inspect.major.model;

import base.ixnomex.com.common.model.base.BaseModel;

import java.util.List;

/**
 * A check type of a point with the dangers (items) that can be found under it.
 */
public class CheckPointDanger extends CheckPointType {
    private List<Danger> item;

    public List<Danger> getItem() {
        return item;
    }

    /**
     * The result of one check type of a patrol: result is one of HiDangerAdapter's RESULT_ values,
     * item the dangers found (unqualified) or rectified (qualified).
     */
    public static class CheckPointResult {
        private int id;
        private int result;
        private List<Danger> item;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public List<Danger> getItem() {
            return item;
        }

        public void setItem(List<Danger> item) {
            this.item = item;
        }
    }

    /**
     * A danger item; once reported it carries the describe and photos, and taskId when a task
     * handles it. Dangers with the same id are equal, so a reported one matches its item.
     */
    public static class Danger extends BaseModel {
        private int id;
        private String name;
        private String describe;
        private List<String> photos;
        private int result;
        private long taskId;
        private boolean repeat;

        @Override
        protected long compareKey() {
            return id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public long getTaskId() {
            return taskId;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public boolean isRepeat() {
            return repeat;
        }

        public void setRepeat(boolean repeat) {
            this.repeat = repeat;
        }
    }
}
