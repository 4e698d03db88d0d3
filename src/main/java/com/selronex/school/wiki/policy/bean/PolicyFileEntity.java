/*
 * Data holder for one downloaded file: a row id, the remote url and the local path. Besides the
 * empty constructor, an all-fields constructor fills every column at once.
 */
package com.selronex.school.wiki.policy.bean;

/**
 * A downloaded file: its url and where it is kept on the device, table POLICY_FILE_ENTITY.
 */
public class PolicyFileEntity {

    /**
     * A boxed Long, so an unsaved object can carry a null id.
     */
    private Long _id;
    private String url;
    private String path;

    public PolicyFileEntity() {
    }

    public PolicyFileEntity(Long _id, String url, String path) {
        this._id = _id;
        this.url = url;
        this.path = path;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
