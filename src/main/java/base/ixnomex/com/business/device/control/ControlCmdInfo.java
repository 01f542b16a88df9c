/*
 * Plain data model for the control commands offered on one host control channel. It holds the
 * channel, partition, control system and component type the channel belongs to, then a tree below
 * them: gates hold commands, commands hold parameters, and parameters hold selectable actions.
 * Every class is a bean with no logic beyond getters and setters, so nothing is validated or
 * copied. Lists are stored and returned as the same references, unset object fields stay null, and
 * numeric fields stay 0. ControlGate and ControlCmd also implement StringUtil.StringReader and
 * give their names as read strings.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.common.utils.StringUtil;

import java.util.List;

public class ControlCmdInfo {

    /**
     * Named codes 1 to 3 for a parameter's kind; CmdParam.paramType is a plain int that this class
     * never checks against them.
     */
    public static final int PARAM_TYPE_TEXT = 1;
    public static final int PARAM_TYPE_ACTION = 2;
    public static final int PARAM_TYPE_DEVICES = 3;

    /**
     * Identifiers are primitives, so an unset id reads as 0 rather than null, and callers cannot
     * tell an unset id from id 0.
     */
    private long unitHostControlChannelId;
    private String channelName;

    private long partitionId;
    private String partitionName;
    private int controlSystemId;
    private String controlSystemName;
    private long componentTypeId;
    private String componentTypeIcon;
    private String componentTypeName;
    /**
     * Top of the gate, command and parameter tree. It is null until setGateList is called, and
     * getGateList returns this same list, so edits through it change this object.
     */
    private List<ControlGate> gateList;

    public List<ControlGate> getGateList() {
        return gateList;
    }

    public void setGateList(List<ControlGate> gateList) {
        this.gateList = gateList;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public long getUnitHostControlChannelId() {
        return unitHostControlChannelId;
    }

    public void setUnitHostControlChannelId(long unitHostControlChannelId) {
        this.unitHostControlChannelId = unitHostControlChannelId;
    }

    public long getPartitionId() {
        return partitionId;
    }

    public void setPartitionId(long partitionId) {
        this.partitionId = partitionId;
    }

    public String getPartitionName() {
        return partitionName;
    }

    public void setPartitionName(String partitionName) {
        this.partitionName = partitionName;
    }

    public int getControlSystemId() {
        return controlSystemId;
    }

    public void setControlSystemId(int controlSystemId) {
        this.controlSystemId = controlSystemId;
    }

    public String getControlSystemName() {
        return controlSystemName;
    }

    public void setControlSystemName(String controlSystemName) {
        this.controlSystemName = controlSystemName;
    }

    public long getComponentTypeId() {
        return componentTypeId;
    }

    public void setComponentTypeId(long componentTypeId) {
        this.componentTypeId = componentTypeId;
    }

    public String getComponentTypeIcon() {
        return componentTypeIcon;
    }

    public void setComponentTypeIcon(String componentTypeIcon) {
        this.componentTypeIcon = componentTypeIcon;
    }

    public String getComponentTypeName() {
        return componentTypeName;
    }

    public void setComponentTypeName(String componentTypeName) {
        this.componentTypeName = componentTypeName;
    }

    /**
     * One gate with the commands it accepts. getReadString gives gateName, so a reader listing
     * gates shows their names, and a gate with no name reads as null.
     */
    public static class ControlGate implements StringUtil.StringReader {
        private int gateType;
        private String gateIcon;
        private String gateName;
        private List<ControlCmd> cmdList;

        public int getGateType() {
            return gateType;
        }

        public void setGateType(int gateType) {
            this.gateType = gateType;
        }

        public String getGateIcon() {
            return gateIcon;
        }

        public void setGateIcon(String gateIcon) {
            this.gateIcon = gateIcon;
        }

        public String getGateName() {
            return gateName;
        }

        public void setGateName(String gateName) {
            this.gateName = gateName;
        }

        public List<ControlCmd> getCmdList() {
            return cmdList;
        }

        public void setCmdList(List<ControlCmd> cmdList) {
            this.cmdList = cmdList;
        }

        @Override
        public String getReadString() {
            return gateName;
        }
    }

    /**
     * One command a gate accepts. It refers to its gate only through the numeric gateId and holds
     * no reference to the ControlGate object; its read string is cmdName.
     */
    public static class ControlCmd implements StringUtil.StringReader {
        private long gateId;
        private int cmdId;
        private String cmdName;
        /**
         * Parameters of this command, kept in list order; null until setParamList is called.
         */
        private List<CmdParam> paramList;

        public long getGateId() {
            return gateId;
        }

        public void setGateId(long gateId) {
            this.gateId = gateId;
        }

        public int getCmdId() {
            return cmdId;
        }

        public void setCmdId(int cmdId) {
            this.cmdId = cmdId;
        }

        public String getCmdName() {
            return cmdName;
        }

        public void setCmdName(String cmdName) {
            this.cmdName = cmdName;
        }

        public List<CmdParam> getParamList() {
            return paramList;
        }

        public void setParamList(List<CmdParam> paramList) {
            this.paramList = paramList;
        }

        @Override
        public String getReadString() {
            return cmdName;
        }
    }

    /**
     * One parameter of a command. Every value is stored as text or a raw int with no conversion,
     * so parsing paramValue according to its paramType is left to the caller.
     */
    public static class CmdParam {
        private int paramType;
        private String paramName;
        private String paramValue;
        private String paramHint;
        /**
         * Kept as an int rather than a boolean, so any value can be stored here, not just 0 or 1.
         */
        private int optional;
        private String paramContent;
        private int paramAction;
        /**
         * Choices attached to this parameter; they use the same CmdAction type as
         * CmdActions.switchList, so one entry shape serves both.
         */
        private List<CmdAction> actionList;

        public int getParamType() {
            return paramType;
        }

        public void setParamType(int paramType) {
            this.paramType = paramType;
        }

        public String getParamName() {
            return paramName;
        }

        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        public String getParamValue() {
            return paramValue;
        }

        public void setParamValue(String paramValue) {
            this.paramValue = paramValue;
        }

        public String getParamHint() {
            return paramHint;
        }

        public void setParamHint(String paramHint) {
            this.paramHint = paramHint;
        }

        public int getOptional() {
            return optional;
        }

        public void setOptional(int optional) {
            this.optional = optional;
        }

        public String getParamContent() {
            return paramContent;
        }

        public void setParamContent(String paramContent) {
            this.paramContent = paramContent;
        }

        public int getParamAction() {
            return paramAction;
        }

        public void setParamAction(int paramAction) {
            this.paramAction = paramAction;
        }

        public List<CmdAction> getActionList() {
            return actionList;
        }

        public void setActionList(List<CmdAction> actionList) {
            this.actionList = actionList;
        }
    }

    /**
     * Groups a list of CmdAction entries under one int action code; the list is stored as given
     * and is null until set.
     */
    public static class CmdActions {
        private int action;
        private List<CmdAction> switchList;

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public List<CmdAction> getSwitchList() {
            return switchList;
        }

        public void setSwitchList(List<CmdAction> switchList) {
            this.switchList = switchList;
        }
    }

    /**
     * One selectable action: an int code with two labels, name and customName. Neither label is
     * preferred over the other here, so choosing which one to show is left to the caller.
     */
    public static class CmdAction {
        private int action;
        private String name;
        private String customName;

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }
    }
}
