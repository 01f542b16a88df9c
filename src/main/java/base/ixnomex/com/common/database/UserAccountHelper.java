/*
 * Stores login accounts and passwords in one local database table, keeping both fields as
 * encrypted, encoded text and decoding them on read. One DataBaseHelper, built from the creator
 * field that declares the database and its table, serves every call. saveUser writes a row stamped
 * with the current time, deleteUser removes rows by their encrypted account, and getLast and
 * getData read rows newest first. Failures are printed and become false, null or a shorter list
 * instead of exceptions.
 */
package base.ixnomex.com.common.database;

import android.content.ContentValues;
import android.content.Context;

import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.utils.EncryptUtil;
import base.ixnomex.com.common.utils.SingleInsUtil;

import java.util.ArrayList;
import java.util.List;

public class UserAccountHelper {

    private static final String TABLE_NAME = "T_USER_LOGIN";
    private static final String USER_PROTECT_KEY = EncryptUtil.makeMD5("USER_PROTECT_KEY_PLACEHOLDER");
    /**
     * Read by index everywhere: 0 is ACCOUNT, 1 is PASSWORD, 2 is TIME.
     */
    private static final String[] COLUMNS = {"ACCOUNT", "PASSWORD", "TIME"};

    private final DataBaseHelper mDataBaseHelper;
    /**
     * Declares database version 2, file user_account.db and its single table. Field initializers
     * run before the constructor body, so this is already set when the constructor hands it to
     * DataBaseHelper.
     */
    private final DataBaseHelper.DataBaseCreator mDBCreator = new DataBaseHelper.DataBaseCreator() {
        @Override
        public int getDataBaseVersion() {
            return 2;
        }

        @Override
        public String getDataBaseName() {
            return "user_account.db";
        }

        @Override
        public List<DataBaseHelper.Table> getTables() {
            List<DataBaseHelper.TableColumn> list = new ArrayList<>();
            // ACCOUNT is unique, so two rows can never hold the same stored account text.
            list.add(new DataBaseHelper.TableColumn(COLUMNS[0], DataBaseHelper.ColumnType.TEXT).setUnique(true));
            list.add(new DataBaseHelper.TableColumn(COLUMNS[1], DataBaseHelper.ColumnType.TEXT));
            list.add(new DataBaseHelper.TableColumn(COLUMNS[2], DataBaseHelper.ColumnType.INTEGER));
            List<DataBaseHelper.Table> tables = new ArrayList<>();
            tables.add(new DataBaseHelper.Table(TABLE_NAME).setTableColumns(list));
            return tables;
        }
    };

    /**
     * The constructor is private, so callers get the instance held by SingleInsUtil, which is
     * given the global application as its context.
     */
    public static UserAccountHelper getInstance() {
        return SingleInsUtil.getInstance(UserAccountHelper.class, LaunchApp.getGobalApplication());
    }


    private UserAccountHelper(Context context) {
        this.mDataBaseHelper = new DataBaseHelper(context, mDBCreator);
    }

    /**
     * The text's bytes go through EncryptUtil.AesUtil.encrypt under USER_PROTECT_KEY and then
     * EncryptUtil.Base64.encode; doDecrypt undoes the two steps in reverse order.
     */
    private String doEncrypt(String data) throws Exception {
        return new String(EncryptUtil.Base64.encode(EncryptUtil.AesUtil.encrypt(data.getBytes(), USER_PROTECT_KEY)));
    }

    private String doDecrypt(String data) throws Exception {
        return new String(EncryptUtil.AesUtil.decrypt(EncryptUtil.Base64.decode(data.toCharArray()), USER_PROTECT_KEY));
    }

    /**
     * Returns what insertOrRelpace reports, or false if encryption or the write throws; output()
     * runs in finally either way.
     */
    public boolean
    saveUser(String user, String password) {
        ContentValues values = new ContentValues();
        try {
            values.put(COLUMNS[0], doEncrypt(user));
            values.put(COLUMNS[1], doEncrypt(password));
            values.put(COLUMNS[2], System.currentTimeMillis());
            return mDataBaseHelper.insertOrRelpace(TABLE_NAME, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBaseHelper.output();
        }
        return false;
    }

    /**
     * Matches rows by encrypting the account again, so a row is found only if the same input
     * encrypts to the text it was saved with. Returns true even when nothing matched, and false
     * only on an exception.
     */
    public boolean
    deleteUser(String user) {
        try {
            user = doEncrypt(user);
            mDataBaseHelper.delete(TABLE_NAME, new String[]{COLUMNS[0]}, new String[]{user});
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            mDataBaseHelper.output();
        }
        return true;
    }

    public String[] getLast() {
        try {
            // Rows are sorted by TIME descending, so row 0 is the last one saved; the method
            // returns null when the table is empty or decoding fails.
            List<ContentValues> list = mDataBaseHelper.query(TABLE_NAME, null, null, null, null, COLUMNS[2] + " DESC", 1, 0);
            if (!list.isEmpty()) {
                String user = doDecrypt((String) list.get(0).get(COLUMNS[0]));
                String password = doDecrypt((String) list.get(0).get(COLUMNS[1]));
                return new String[]{user, password};
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Never returns null. A row that fails to decrypt ends the loop but keeps the pairs before it:
     * a failure on the third row yields a list of two.
     */
    public List<String[]> getData() {
        List<String[]> data = new ArrayList<>();
        try {
            List<ContentValues> list = mDataBaseHelper.query(TABLE_NAME, null, null, COLUMNS[2] + " DESC");
            for (int i = 0; i < list.size(); i++) {
                String account = doDecrypt((String) list.get(i).get(COLUMNS[0]));
                String password = doDecrypt((String) list.get(i).get(COLUMNS[1]));
                data.add(new String[]{account, password});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
