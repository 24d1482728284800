/*
 * Creates the articles database on first open and fills it from the BAB and VALBETIA arrays, so a
 * fresh install starts with three chapters and five unbookmarked articles. getInstance hands out
 * one shared helper, and the queries in CustomEventAdapter.Queries reach the database through it.
 */
package valbetia;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The articles database: chapters (Bab) and their articles (Valbetia), with the sample content
 * it is created with. index_valbetia runs from 1 in reading order.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String[] BAB = {
            "Bab I Bentuk dan Kedaulatan",
            "Bab II Majelis Permusyawaratan Rakyat",
            "Bab III Kekuasaan Pemerintahan Negara",
    };

    /** Each article: its chapter's place in BAB, its name and its text. */
    private static final String[][] VALBETIA = {
            { "0", "Pasal 1", "Negara Indonesia adalah negara kesatuan yang berbentuk republik. Kedaulatan berada di tangan rakyat." },
            { "1", "Pasal 2", "MPR terdiri atas anggota DPR dan anggota DPD yang dipilih melalui pemilihan umum." },
            { "1", "Pasal 3", "MPR berwenang mengubah dan menetapkan Undang-Undang Dasar." },
            { "2", "Pasal 4", "Presiden memegang kekuasaan pemerintahan menurut Undang-Undang Dasar." },
            { "2", "Pasal 5", "Presiden berhak mengajukan rancangan undang-undang kepada DPR." },
    };

    /**
     * Shared by every caller of getInstance, and replaced only when the application context
     * changes.
     */
    private static DatabaseHelper instance;

    private final Context appContext;

    private DatabaseHelper(Context appContext) {
        // Version 1 matches onUpgrade, which does nothing, so onCreate is the only place the
        // schema and content are written.
        super(appContext, "uud1945.db", null, 1);
        this.appContext = appContext;
    }

    /** The app's one helper, made anew only for another application. */
    public static synchronized DatabaseHelper getInstance(Context context) {
        // Keying the helper on the application context rather than the caller's Activity means no
        // Activity is held, and a new application context gets a helper that opens its files
        // through that context.
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new DatabaseHelper(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Bab (_id INTEGER PRIMARY KEY, nama_bab TEXT NOT NULL)");
        // bookmark defaults to 0, so the seeded rows start unbookmarked; setBookmark writes 0 or
        // 1, and countBookmarks counts rows set to 1.
        db.execSQL("CREATE TABLE Valbetia (_id INTEGER PRIMARY KEY, id_bab INTEGER NOT NULL REFERENCES Bab(_id),"
                + " index_valbetia INTEGER NOT NULL, nama_valbetia TEXT NOT NULL, isi TEXT NOT NULL,"
                + " bookmark INTEGER NOT NULL DEFAULT 0)");
        long[] babIds = new long[BAB.length];
        for (int i = 0; i < BAB.length; i++) {
            ContentValues bab = new ContentValues();
            bab.put("nama_bab", BAB[i]);
            // insert returns the new row id, which the articles need as id_bab; on a fresh table
            // the ids come out as 1, 2 and 3.
            babIds[i] = db.insert("Bab", null, bab);
        }
        for (int i = 0; i < VALBETIA.length; i++) {
            ContentValues valbetia = new ContentValues();
            // The first column is a place in BAB, mapped to its row id; for example, "1" maps
            // through babIds[1] to the second chapter.
            valbetia.put("id_bab", babIds[Integer.parseInt(VALBETIA[i][0])]);
            // On a fresh table the articles' _id values also run from 1 to 5 in this order, so _id
            // and index_valbetia agree, and "1" opens Pasal 1.
            valbetia.put("index_valbetia", i + 1);
            valbetia.put("nama_valbetia", VALBETIA[i][1]);
            valbetia.put("isi", VALBETIA[i][2]);
            db.insert("Valbetia", null, valbetia);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }
}
