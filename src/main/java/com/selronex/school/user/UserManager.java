/*
 * Keeps the signed-in user as one shared instance, caching the user record in memory and mirroring
 * it to the local database along with token and userId key rows. Login stores the user and both
 * keys, re-initializes the HTTP client, then either opens the home screen or posts a LoginEvent
 * depending on the initialized flag. Logout deletes those rows, clears the cache and
 * re-initializes the client again.
 */
package com.selronex.school.user;

import android.content.Context;

import com.selronex.school.login.bean.KeyEntity;
import com.selronex.school.login.bean.WxInfoEntity;
import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.db.DatabaseManager;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.RetrofitClient;

import org.greenrobot.eventbus.EventBus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UserManager {

  /**
   * When true, the next login posts a LoginEvent instead of launching the home screen, and that
   * login sets it back to false.
   */
  private boolean initialized;
  private int state = STATE_INITIAL;
  private UserEntity user;
  private WxInfoEntity wxInfo;

  /**
   * 用户状态取值，登录时重置为 STATE_INITIAL
   */
  public static final int STATE_ACTIVE = 0x001;
  public static final int STATE_INITIAL = 0x010;

  @Retention(RetentionPolicy.SOURCE) public @interface UserStateDef {
  }

  public int getLoginStep() {
    return loginStep;
  }

  public void setLoginStep(int loginStep) {
    this.loginStep = loginStep;
  }

  private int loginStep;

  /**
   * Holder class, so the instance is built by class initialization the first time getInstance
   * runs, not when UserManager itself loads.
   */
  private static class SingletonHolder {
    private static UserManager INSTANCE = new UserManager();
  }

  public static UserManager getInstance() {
    return SingletonHolder.INSTANCE;
  }

  private UserManager() {
  }

  /**
   * 首次访问时从数据库读取并缓存
   */
  public UserEntity getUser() {
    if (user == null) {
      user = DatabaseManager.getInstance().getUser("");
    }
    return user;
  }

  public void logout(Context context) {
    DatabaseManager dm = DatabaseManager.getInstance();
    // getUser runs before the cache is cleared, so a user not yet read in this session is still
    // loaded from the database and then deleted.
    dm.deleteUser(getUser());
    dm.deleteKey("userId");
    dm.deleteKey("token");
    user = null;

    RetrofitClient.getInstance().init(context);
  }

  public void login(Context context, UserEntity entity) {
    setState(STATE_INITIAL);
    user = entity;

    DatabaseManager dm = DatabaseManager.getInstance();
    dm.saveUser(entity);
    dm.saveKey(new KeyEntity(AppConstants.tokenKeyId, "token", entity.getToken()));
    dm.saveKey(new KeyEntity(AppConstants.userIdKeyId, "userId", String.valueOf(entity.getUserId())));

    RetrofitClient.getInstance().init(context);

    if (!isInitialized()) {
      IntentRouter.launch(context, IntentRouter.getHomeIntent(context));
    }else{
      setInitialized(false);
      EventBus.getDefault().post(new LoginEvent());
    }
  }

  public void setUser(UserEntity user) {
    this.user = user;
    DatabaseManager.getInstance().saveUser(user);
  }

  public WxInfoEntity getWxInfo() {
    return wxInfo;
  }

  public void setWxInfo(WxInfoEntity wxInfo) {
    this.wxInfo = wxInfo;
  }

  @UserManager.UserStateDef public int getState() {
    return state;
  }

  public void setState(@UserStateDef int state) {
    this.state = state;
  }

  public boolean isInitialized() {
    return initialized;
  }

  public void setInitialized(boolean initialized) {
    this.initialized = initialized;
  }
}
