/*
 * Serves as the base for the callbacks passed to ApiClient's request methods. It turns a failed
 * call into an AppException where it can, shows Toasts for common failures, and passes results to
 * subclasses through onBaseNext and onBaseError. When the subclass's isNeedProgressDialog returns
 * true, a progress Dialog is shown in onSubscribe and dismissed in onError or onComplete. Two
 * server codes end the session instead: 500060 on an AppException, and 50300 in an HTTP error
 * body. For these, the app logs out, posts a TAG_LOGOUT event, starts LoginActivity and finishes
 * the current activity.
 */
package com.evberex.karrydriver.base.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.evberex.karrydriver.MyApplication;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.base.AppException;
import com.evberex.karrydriver.common.MessageEvent;
import com.evberex.karrydriver.user.login.view.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<T> {

    private static final String TAG = "BaseObserver";

    /**
     * Used for the Dialog and every Toast. On the logout paths it is cast to Activity, so it must
     * be one there or the cast throws ClassCastException.
     */
    private Context mContext;
    /**
     * Null until the first showProgressDialog, which builds it; later shows reuse it.
     */
    private Dialog progressBarDialog;

    public BaseObserver(Context context) {
        this.mContext = context;
    }

    /**
     * Builds a new Dialog on every call and stores it in the field. It cannot be dismissed by
     * touching outside.
     */
    public Dialog getProgressBarDialog() {
        progressBarDialog = new Dialog(mContext, R.style.indeterminate_dialog);
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_progressbar,
                null);
        progressBarDialog.setContentView(view);
        progressBarDialog.setCanceledOnTouchOutside(false);
        return progressBarDialog;
    }

    public void showProgressDialog() {
        // Checking the field keeps repeated shows on one Dialog instead of building a new one each
        // time.
        if (progressBarDialog == null) {
            progressBarDialog = getProgressBarDialog();
        }
        progressBarDialog.show();

    }

    public void dismissProgressDialog() {
        if (progressBarDialog != null) {
            progressBarDialog.dismiss();
        }

    }

    @Override
    public void onSubscribe(Disposable d) {
        //子类需要时显示加载框
        if (isNeedProgressDialog()) {
            showProgressDialog();
        }
    }

    @Override
    public void onNext(T t) {
        Log.d(TAG, "http is onNext");
        // Null items are dropped rather than passed to onBaseNext.
        if (t != null) {
            onBaseNext(t);
        }

    }

    @Override
    public void onError(Throwable e) {

        Log.e(TAG, "http is onError " + e.getMessage());

        AppException appException = null;
        if (e instanceof AppException) {
            appException=(AppException)e;
            //Token 过期
            if("500060".equals(appException.errorCode)){
                //设置为未登陆状态
                MyApplication.getInstance().logout();
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TAG_LOGOUT));

                // The dialog goes before the activity finishes, or its window would leak.
                dismissProgressDialog();
                //前往登录页
                ((Activity) mContext).startActivity(new Intent(mContext, LoginActivity.class));
                ((Activity) mContext).finish();

                // Returns before onBaseError, so the subclass never sees this error.
                return;
            }

        } else if (e instanceof HttpException) {
            // The error body is read as text and must be a JSON object with resultCode and
            // resultMessage. A null body, a non-object or a missing field throws, and the throw
            // lands in the generic catch below.
            try {
                String error = ((HttpException) e).response().errorBody().string();
                if(!TextUtils.isEmpty(error)){
                    Log.d(TAG, error);
                    JsonObject jsonObject = new JsonParser().parse(error).getAsJsonObject();
                    String resultMessage=jsonObject.get("resultMessage").getAsString();
                    // resultCode is the server's own code, apart from the HTTP status. A 401 reply
                    // whose body has resultCode "50300" ends the session. A 500 reply with
                    // resultCode "1001" becomes an AppException with code "500".
                    String errorCode=jsonObject.get("resultCode").getAsString();

                    /**
                     * 服务（http方法调用）统一错误处理
                     */
                    if("50300".equals(errorCode)){

                        if(resultMessage!=null){
                            Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
                        }

                        //设置为未登陆状态
                        MyApplication.getInstance().logout();
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.TAG_LOGOUT));

                        dismissProgressDialog();
                        //前往登录页
                        ((Activity) mContext).startActivity(new Intent(mContext, LoginActivity.class));
                        ((Activity) mContext).finish();

                        return;
                    }

                    // The code kept is the HTTP status from code(), not resultCode; only the
                    // message comes from the body.
                    appException = new AppException(String.valueOf(((HttpException) e).code()), AppException.ERROR_TYPE.SERVER,resultMessage);

                }else {
                    // With an empty body, the HttpException's own message is used and the error is
                    // typed NETWORK.
                    String errorMsg = ((HttpException) e).getMessage();
                    appException = new AppException(String.valueOf(((HttpException) e).code()), AppException.ERROR_TYPE.NETWORK, errorMsg);

                }
            } catch (IOException e1) {
                // On IOException appException stays null, so onBaseError receives the original
                // HttpException.
                e1.printStackTrace();
            }catch (Exception e1){
                e1.printStackTrace();
                appException = new AppException(String.valueOf(((HttpException) e).code()), AppException.ERROR_TYPE.NETWORK, "网络错误" + e.getMessage());
            }

        } else if (e instanceof UnknownHostException) {
            Toast.makeText(mContext, "网络连接错误，请检查网络", Toast.LENGTH_SHORT).show();
            // Failures that are not HTTP use code "0", since there is no status to report.
            appException = new AppException("0", AppException.ERROR_TYPE.NETWORK,"网络连接错误，请检查网络");
        } else if (e instanceof InterruptedIOException) {
            // SocketTimeoutException is an InterruptedIOException, so read and connect timeouts
            // land here.
            Toast.makeText(mContext, "连接超时", Toast.LENGTH_SHORT).show();
            appException = new AppException("0", AppException.ERROR_TYPE.NETWORK, "连接超时");
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            Toast.makeText(mContext, "解析错误", Toast.LENGTH_SHORT).show();
            appException = new AppException("0", AppException.ERROR_TYPE.APP,"数据解析错误");
        } else {
            // Any other Throwable is toasted with its message and then passed to onBaseError
            // unchanged.
            String errorStr = e.getMessage();
            Toast.makeText(mContext, errorStr, Toast.LENGTH_SHORT).show();
        }
        e.printStackTrace();
        if (isNeedProgressDialog()) {
            dismissProgressDialog();
        }
        // Subclasses get the AppException when one was received or built, otherwise the raw
        // Throwable.
        onBaseError(appException != null ? appException : e);
    }

    @Override
    public void onComplete() {
        // Mirrors onSubscribe: the dialog is dismissed only if the subclass asked for one.
        if (isNeedProgressDialog())
            dismissProgressDialog();
    }

    /**
     * 成功后的回调
     */
    protected abstract void onBaseNext(T t);

    /**
     * 失败或者错误的回调
     */
    protected abstract void onBaseError(Throwable e);

    protected abstract boolean isNeedProgressDialog();


    protected abstract String getTitleMsg();


    public Context getContext() {
        return mContext;
    }

    /**
     * New Toasts and dialogs use the new context. A Dialog already built keeps the context it was
     * made with.
     */
    public void setContext(Context context) {
        this.mContext = context;
    }
}
