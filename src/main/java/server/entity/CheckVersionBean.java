/*
 * Holds the version-check reply: the newest version text, a download address, upgrade notes and an
 * int enforce value, each with a plain getter and setter and no checks.
 */
package server.entity;

/**
 * The answer of the version check.
 */
public class CheckVersionBean {
    private String newversion;
    private String downloadurl;
    private String upgradetext;
    /**
     * enforce is an int and reads 0 when the reply omits it; the bean itself gives no value a
     * meaning.
     */
    private int enforce;

    public String getNewversion() {
        return newversion;
    }

    public void setNewversion(String newversion) {
        this.newversion = newversion;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public String getUpgradetext() {
        return upgradetext;
    }

    public void setUpgradetext(String upgradetext) {
        this.upgradetext = upgradetext;
    }

    public int getEnforce() {
        return enforce;
    }

    public void setEnforce(int enforce) {
        this.enforce = enforce;
    }
}
