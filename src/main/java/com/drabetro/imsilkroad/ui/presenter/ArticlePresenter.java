/*
 * Sends POST requests through the shared ApiClient instance and hands each response to the
 * attached ConsultView. Every public method takes a context, an address, optional parameters and a
 * loading flag, passes them to requestPost, and supplies its own HttpCallback. In every method,
 * onError and onFailure show the message text, while onSuccess forwards the raw data string to one
 * view method chosen by the fetch method; the msg argument of onSuccess is not used. The view
 * field comes from BasePresenter and is checked for null in every callback, so a response that
 * arrives while no view is set is dropped.
 */
package com.drabetro.imsilkroad.ui.presenter;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.consult.view.ConsultView;
import com.drabetro.imsilkroad.util.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class ArticlePresenter extends BasePresenter<ConsultView> {

    /**
     * Posts the caller's params as given and routes the success data to showMessage5.
     */
    public void fetchWithParams(Context context, String address, Map<String, String> params, Boolean loading) {
        // The loading flag is handed to requestPost unchanged, and the presenter does nothing else
        // with it.
        ApiClient.getInstance().requestPost(context, address, params, loading, new HttpCallback() {
            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onSuccess(String data, String msg) {
                if (view != null) {
                    view.showMessage5(data);
                }
            }
        });
    }

    /**
     * Wraps the single id in a new map under key "id", so id "42" sends {id=42}, and routes the
     * success data to showDetail.
     */
    public void fetchById(Context context, String address, String id, Boolean loading) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        ApiClient.getInstance().requestPost(context, address, map, loading, new HttpCallback() {
            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onSuccess(String data, String msg) {
                if (view != null) {
                    view.showDetail(data);
                }
            }
        });
    }

    /**
     * Builds the same request as fetchWithParams; the only difference is the success target,
     * showPrice.
     */
    public void fetchWithMap(Context context, String address, Map<String, String> params, Boolean loading) {
        ApiClient.getInstance().requestPost(context, address, params, loading, new HttpCallback() {
            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onSuccess(String data, String msg) {
                if (view != null) {
                    view.showPrice(data);
                }
            }
        });
    }

    /**
     * Builds the same {id=...} map as fetchById but sends the success data to showCompany, so the
     * two differ only in which view method receives the result.
     */
    public void fetchDetailById(Context context, String address, String id, Boolean loading) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        ApiClient.getInstance().requestPost(context, address, map, loading, new HttpCallback() {
            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onSuccess(String data, String msg) {
                if (view != null) {
                    view.showCompany(data);
                }
            }
        });
    }

    /**
     * Passes null as the parameter map, so this method sends no parameters; the success data goes
     * to showTips.
     */
    public void fetchNoParams(Context context, String address, Boolean loading) {
        ApiClient.getInstance().requestPost(context, address, null, loading, new HttpCallback() {
            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onSuccess(String data, String msg) {
                if (view != null) {
                    view.showTips(data);
                }
            }
        });
    }

    /**
     * Posts params and routes the success data to showAvatar.
     */
    public void fetchAndRefresh(Context context, String address, Map<String, String> params, Boolean loading) {
        ApiClient.getInstance().requestPost(context, address, params, loading, new HttpCallback() {
            @Override
            public void onError(String msg) {
                if (view != null) {
                    // Only this error path calls hideLoading before showing the message; onFailure
                    // and onSuccess in this method do not call it.
                    view.hideLoading();
                    view.showMessage(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onSuccess(String data, String msg) {
                if (view != null) {
                    view.showAvatar(data);
                }
            }
        });
    }

    /**
     * Posts params and routes the success data to showError2; errors and failures still go to
     * showMessage.
     */
    public void fetchSummary(Context context, String address, Map<String, String> params, Boolean loading) {
        ApiClient.getInstance().requestPost(context, address, params, loading, new HttpCallback() {
            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onSuccess(String data, String msg) {
                if (view != null) {
                    view.showError2(data);
                }
            }
        });
    }

    /**
     * Sends the id under key "contentid" rather than "id", so it is not interchangeable with
     * fetchById; the success data goes to showReporterName.
     */
    public void fetchByContentId(Context context, String address, String id, Boolean loading) {
        Map<String, String> map = new HashMap<>();
        map.put("contentid", id);
        ApiClient.getInstance().requestPost(context, address, map, loading, new HttpCallback() {
            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onSuccess(String data, String msg) {
                if (view != null) {
                    view.showReporterName(data);
                }
            }
        });
    }
}
