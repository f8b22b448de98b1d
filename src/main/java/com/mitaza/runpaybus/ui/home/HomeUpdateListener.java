/*
 * Receives the callbacks of the update download that HomeFragment.showUpdateDialog starts.
 * Progress callbacks reuse the fragment's updateDialog and create it if it is absent. Completion
 * dismisses the dialog, then checks that the downloaded file is this app's package with the same
 * signature set before passing its path to a_2.h. The path reaches a_2.h from the d callback given
 * to a_2.f, or, after the alert's settings button, from the d callback given to a_2.i.
 */
package com.mitaza.runpaybus.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.AppVersion;
import com.mitaza.runpaybus.ui.dialog.UpdateDialog;
import com.maning.updatelibrary.a_2;

import java.util.Arrays;
import java.util.HashSet;

class HomeUpdateListener implements a_2.d_2 {

    final HomeFragment fragment;
    final AppVersion version;

    HomeUpdateListener(HomeFragment fragment, AppVersion version) {
        this.fragment = fragment;
        this.version = version;
    }

    @Override
    public void onStart() {

    }

    /**
     * On each call it shows the dialog again, reapplies the getLastForce() cancel rule and passes
     * progress and max to updateProgress.
     */
    @Override
    public void d(long progress, long max) {
        if (fragment.updateDialog == null) {
            fragment.updateDialog = new UpdateDialog(fragment.getActivity(), R.style.dialog);
        }
        fragment.updateDialog.dialogShow();
        if (("是").equals(version.getLastForce())) {
            fragment.updateDialog.setCancelable(false);
            fragment.updateDialog.setCanceledOnTouchOutside(false);
        } else {
            fragment.updateDialog.setCancelable(true);
        }
        fragment.updateDialog.updateProgress(progress, max);
    }

    @Override
    public void c(String path) {
        // The dialog is dismissed before the signature check, so it closes even when the file is
        // rejected.
        if(fragment.updateDialog!=null)
            fragment.updateDialog.dialogDismiss();
        // A file that fails the check is dropped silently, and no install call is made.
        if (!matchesInstalledApp(path)) {
            return;
        }
        a_2.f(fragment.getActivity(), new a_2.f_2() {
            @Override
            public void d() {
                a_2.h(fragment.getActivity(), path, new a_2.e_2() {
                    @Override
                    public void a(Exception e1) {
                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }

            // Shows an alert saying that permission is needed to install the APK. Its settings
            // button calls a_2.i, whose d callback retries a_2.h with the same path and whose e
            // callback only shows a toast.
            @Override
            public void e() {
                new AlertDialog.Builder(fragment.getActivity()).setTitle("温馨提示")
                        .setMessage("必须授权才能安装APK，请设置允许安装")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                a_2.i(fragment.getActivity(), new a_2.f_2() {
                                    @Override
                                    public void d() {
                                        a_2.h(fragment.getActivity(), path, new a_2.e_2() {
                                            @Override
                                            public void a(Exception e1) {
                                            }

                                            @Override
                                            public void onSuccess() {

                                            }
                                        });
                                    }

                                    @Override
                                    public void e() {
                                        Toast.makeText(fragment.getActivity(), "不允许安装咋搞？强制更新就退出应用程序吧！", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }).create().show();
            }
        });
    }

    @Override
    public void a(Exception e) {

    }

    /**
     * Returns true only when the archive parses with at least one signature, declares this app's
     * package name, and has a signature set equal to the installed app's. Comparing sets ignores
     * order, so archive {A,B} matches installed {B,A} but not {A}. A null context or path, or a
     * package lookup that fails, gives false.
     */
    private boolean matchesInstalledApp(String path) {
        Context context = fragment.getActivity();
        if (context == null || path == null) return false;
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void b() {

    }
}
