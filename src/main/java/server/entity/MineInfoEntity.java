/*
 * Holds four independent int counts with getters and setters. Each reads 0 until set, and nothing
 * here computes or checks them.
 */
package server.entity;

public class MineInfoEntity {

    private int team_num;
    private int rights_num;
    private int service_num;
    /**
     * Shares its name with DataBean's view_num, but it is a separate field on a separate class.
     */
    private int view_num;

    public int getTeam_num() {
        return team_num;
    }

    public void setTeam_num(int team_num) {
        this.team_num = team_num;
    }

    public int getRights_num() {
        return rights_num;
    }

    public void setRights_num(int rights_num) {
        this.rights_num = rights_num;
    }

    public int getService_num() {
        return service_num;
    }

    public void setService_num(int service_num) {
        this.service_num = service_num;
    }

    public int getView_num() {
        return view_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }
}
