/*
 * Implemented by users of ErrCodeOnlyCallback; receives Err or -1.
 */
package app.callback;

/**
 * 用于处理返回{@link com.ralvebex.aifangjin.bean.ResultBean }类型的请求对返回错误码部分的处理
 */
public interface ErrorCodeListener {
    public void onErrorCode(int ErrCode);
}
