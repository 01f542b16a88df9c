package base.ixnomex.com.business.publication.guide.model;

import base.ixnomex.com.common.model.base.Attachment;
import base.ixnomex.com.common.model.base.BaseModel;

import java.util.List;

/**
 * The steps of a guide's process, in order.
 */
public class GuideProcess extends BaseModel {
    private List<ProcessStep> steps;

    public List<ProcessStep> getSteps() {
        return steps;
    }

    /**
     * One step: its name, time taken, description (stepType 2 reads as a second kind of description),
     * result and attachments.
     */
    public static class ProcessStep extends BaseModel {
        private String stepName;
        private int stepType;
        private String takeTime;
        private String stepDesc;
        private String stepResult;
        private List<Attachment> atts;

        public String getStepName() {
            return stepName;
        }

        public int getStepType() {
            return stepType;
        }

        public String getTakeTime() {
            return takeTime;
        }

        public String getStepDesc() {
            return stepDesc;
        }

        public String getStepResult() {
            return stepResult;
        }

        public List<Attachment> getAtts() {
            return atts;
        }
    }
}
