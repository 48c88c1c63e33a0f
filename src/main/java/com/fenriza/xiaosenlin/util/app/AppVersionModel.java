/*
 * Models a version-check response whose payload is a nested Data record of public fields with
 * getters. DownloadFileService parses the cached UPDATE_VERSION JSON into this type and reads only
 * the download URL from it.
 */
package com.fenriza.xiaosenlin.util.app;

public class AppVersionModel extends BaseModel {
    private Data data;
    /**
     * No setter exists, so data stays null unless a deserializer fills it. Callers must check it
     * before use, as DownloadFileService does.
     */
    public Data getData(){return data;}
    /**
     * Non-static inner class, so each Data instance is tied to an enclosing AppVersionModel.
     */
    public class Data
    {
        public int id;
        public String appType;
        public String appVersion;
        public boolean mandatoryUpdate;
        public String versionDescribe;
        public boolean isDelete;
        public long createTime;
        public boolean isCurrentVersion;
        public long updateTime;
        public String downloadUrl;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getId() {
            return id;
        }

        public String getAppType() {
            return appType;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public boolean isMandatoryUpdate() {
            return mandatoryUpdate;
        }

        public String getVersionDescribe() {
            return versionDescribe;
        }

        public boolean isDelete() {
            return isDelete;
        }

        public long getCreateTime() {
            return createTime;
        }

        public boolean isCurrentVersion() {
            return isCurrentVersion;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        /**
         * Unlike the other fields, this one has no getter, so callers read the public field
         * directly.
         */
        public long latestBuildTime;
    }
}
