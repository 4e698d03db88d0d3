/*
 * Maps UserEntity objects to rows of the SQLite table USER_ENTITY through greenDAO's AbstractDao.
 * Rows are keyed by the primitive long userId, which is stored in the _id column. The Properties
 * ordinals, the column order in createTable, the 1-based bind positions in both bindValues
 * overloads and the cursor offsets in readEntity all follow one sequence of 29 columns, so a
 * column added or moved must change in all of them together. Writes go from entity to statement
 * through bindValues, and reads go from cursor to entity through readEntity. The four SchoolEntity
 * fields pass through converter instances held by the DAO, and after an insert
 * updateKeyAfterInsert copies the new row id into the entity.
 */
package com.selronex.school.user.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selronex.school.login.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_ENTITY".
 */
public class UserEntityDao extends AbstractDao<UserEntity, Long> {

    /**
     * Table name used by greenDAO; createTable and dropTable spell the same name out literally, so
     * both must change with it.
     */
    public static final String TABLENAME = "USER_ENTITY";

    /**
     * Properties of entity UserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, whether it is the primary key, and
         * column name. The ordinal is the column's index in createTable and its cursor offset in
         * readEntity, and its bind position is the ordinal plus one. UserId is the only key and
         * maps to _id.
         */
        public final static Property UserId = new Property(0, long.class, "userId", true, "_id");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property UserHeadImg = new Property(3, String.class, "userHeadImg", false, "USER_HEAD_IMG");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
        public final static Property UserType = new Property(5, int.class, "userType", false, "USER_TYPE");
        public final static Property OpenId = new Property(6, String.class, "openId", false, "OPEN_ID");
        public final static Property Vcode = new Property(7, int.class, "vcode", false, "VCODE");
        public final static Property VcodeSendTime = new Property(8, long.class, "vcodeSendTime", false, "VCODE_SEND_TIME");
        public final static Property PushId = new Property(9, String.class, "pushId", false, "PUSH_ID");
        public final static Property LastLoginTime = new Property(10, long.class, "lastLoginTime", false, "LAST_LOGIN_TIME");
        public final static Property Status = new Property(11, int.class, "status", false, "STATUS");
        public final static Property CreateTime = new Property(12, long.class, "createTime", false, "CREATE_TIME");
        public final static Property ModifyTime = new Property(13, long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property Token = new Property(14, String.class, "token", false, "TOKEN");
        /**
         * Stored in an INTEGER column as 1 or 0 by bindValues and read back as true for any
         * nonzero value, like YouFollow below.
         */
        public final static Property FirstLogin = new Property(15, boolean.class, "firstLogin", false, "FIRST_LOGIN");
        public final static Property UserDes = new Property(16, String.class, "userDes", false, "USER_DES");
        public final static Property HomeCity = new Property(17, String.class, "homeCity", false, "HOME_CITY");
        public final static Property StudentId = new Property(18, String.class, "studentId", false, "STUDENT_ID");
        public final static Property FollowNum = new Property(19, int.class, "followNum", false, "FOLLOW_NUM");
        public final static Property FollowingNum = new Property(20, int.class, "followingNum", false, "FOLLOWING_NUM");
        public final static Property CourseOrderNum = new Property(21, int.class, "courseOrderNum", false, "COURSE_ORDER_NUM");
        public final static Property Birthday = new Property(22, long.class, "birthday", false, "BIRTHDAY");
        public final static Property YouFollow = new Property(23, boolean.class, "youFollow", false, "YOU_FOLLOW");
        /**
         * School, Faculty, Major and Classroom are declared as String because the column holds the
         * converter's text form, while on the entity they are SchoolEntity objects.
         */
        public final static Property School = new Property(24, String.class, "school", false, "SCHOOL");
        public final static Property Faculty = new Property(25, String.class, "faculty", false, "FACULTY");
        public final static Property Major = new Property(26, String.class, "major", false, "MAJOR");
        public final static Property Classroom = new Property(27, String.class, "classroom", false, "CLASSROOM");
        /**
         * ChangeTime is the last column, ordinal 28, and the only one given an index in
         * createTable.
         */
        public final static Property ChangeTime = new Property(28, long.class, "changeTime", false, "CHANGE_TIME");
    }

    /**
     * These are the same converter class but separate instances, one per column. bindValues calls
     * convertToDatabaseValue and readEntity calls convertToEntityProperty on the matching
     * instance, and neither is called for a null value.
     */
    private final UserEntity.SchoolEntityConvert schoolConverter = new UserEntity.SchoolEntityConvert();
    private final UserEntity.SchoolEntityConvert facultyConverter = new UserEntity.SchoolEntityConvert();
    private final UserEntity.SchoolEntityConvert majorConverter = new UserEntity.SchoolEntityConvert();
    private final UserEntity.SchoolEntityConvert classroomConverter = new UserEntity.SchoolEntityConvert();

    /**
     * The DaoConfig carries the database and table metadata to AbstractDao; the second constructor
     * also hands over the owning DaoSession.
     */
    public UserEntityDao(DaoConfig config) {
        super(config);
    }

    public UserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index. For example, true yields CREATE
        // TABLE IF NOT EXISTS "USER_ENTITY" and CREATE INDEX IF NOT EXISTS
        // IDX_USER_ENTITY_CHANGE_TIME, so a repeat call on an existing database does not fail.
        // With false, a second call fails because the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields get NOT NULL columns, while nullable String and SchoolEntity fields get
        // plain TEXT columns that bindValues leaves NULL when the field is null.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: userId
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"PHONE\" TEXT," + // 2: phone
                "\"USER_HEAD_IMG\" TEXT," + // 3: userHeadImg
                "\"NICK_NAME\" TEXT," + // 4: nickName
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 5: userType
                "\"OPEN_ID\" TEXT," + // 6: openId
                "\"VCODE\" INTEGER NOT NULL ," + // 7: vcode
                "\"VCODE_SEND_TIME\" INTEGER NOT NULL ," + // 8: vcodeSendTime
                "\"PUSH_ID\" TEXT," + // 9: pushId
                "\"LAST_LOGIN_TIME\" INTEGER NOT NULL ," + // 10: lastLoginTime
                "\"STATUS\" INTEGER NOT NULL ," + // 11: status
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 12: createTime
                "\"MODIFY_TIME\" INTEGER NOT NULL ," + // 13: modifyTime
                "\"TOKEN\" TEXT," + // 14: token
                "\"FIRST_LOGIN\" INTEGER NOT NULL ," + // 15: firstLogin
                "\"USER_DES\" TEXT," + // 16: userDes
                "\"HOME_CITY\" TEXT," + // 17: homeCity
                "\"STUDENT_ID\" TEXT," + // 18: studentId
                "\"FOLLOW_NUM\" INTEGER NOT NULL ," + // 19: followNum
                "\"FOLLOWING_NUM\" INTEGER NOT NULL ," + // 20: followingNum
                "\"COURSE_ORDER_NUM\" INTEGER NOT NULL ," + // 21: courseOrderNum
                "\"BIRTHDAY\" INTEGER NOT NULL ," + // 22: birthday
                "\"YOU_FOLLOW\" INTEGER NOT NULL ," + // 23: youFollow
                "\"SCHOOL\" TEXT," + // 24: school
                "\"FACULTY\" TEXT," + // 25: faculty
                "\"MAJOR\" TEXT," + // 26: major
                "\"CLASSROOM\" TEXT," + // 27: classroom
                "\"CHANGE_TIME\" INTEGER NOT NULL );"); // 28: changeTime
        // Ascending index on CHANGE_TIME, created after the table because it names that table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_USER_ENTITY_CHANGE_TIME ON \"USER_ENTITY\"" +
                " (\"CHANGE_TIME\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes its CHANGE_TIME index. With ifExists false,
        // the call fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserEntity entity) {
        // The statement is reused across entities, so clearing it first makes every skipped null
        // field bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // Bind positions are 1-based, one above each Property ordinal: userId (ordinal 0) binds at
        // 1, and changeTime (ordinal 28) binds at 29.
        stmt.bindLong(1, entity.getUserId());
 
        // Null strings are skipped rather than bound, which leaves the column NULL because of the
        // clearBindings call above.
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String userHeadImg = entity.getUserHeadImg();
        if (userHeadImg != null) {
            stmt.bindString(4, userHeadImg);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
        // Primitive int fields are widened to long, since bindLong is the integer binder used for
        // every numeric column.
        stmt.bindLong(6, entity.getUserType());
 
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(7, openId);
        }
        stmt.bindLong(8, entity.getVcode());
        // Time values such as vcodeSendTime are bound as raw longs with no conversion, and
        // readEntity reads them back the same way.
        stmt.bindLong(9, entity.getVcodeSendTime());
 
        String pushId = entity.getPushId();
        if (pushId != null) {
            stmt.bindString(10, pushId);
        }
        stmt.bindLong(11, entity.getLastLoginTime());
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getCreateTime());
        stmt.bindLong(14, entity.getModifyTime());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(15, token);
        }
        // Booleans become 1 for true and 0 for false; readEntity reverses this by testing for
        // nonzero.
        stmt.bindLong(16, entity.getFirstLogin() ? 1L: 0L);
 
        String userDes = entity.getUserDes();
        if (userDes != null) {
            stmt.bindString(17, userDes);
        }
 
        String homeCity = entity.getHomeCity();
        if (homeCity != null) {
            stmt.bindString(18, homeCity);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(19, studentId);
        }
        stmt.bindLong(20, entity.getFollowNum());
        stmt.bindLong(21, entity.getFollowingNum());
        stmt.bindLong(22, entity.getCourseOrderNum());
        stmt.bindLong(23, entity.getBirthday());
        stmt.bindLong(24, entity.getYouFollow() ? 1L: 0L);
 
        // A null SchoolEntity leaves the column NULL; otherwise the school converter's string is
        // stored as TEXT.
        SchoolEntity school = entity.getSchool();
        if (school != null) {
            stmt.bindString(25, schoolConverter.convertToDatabaseValue(school));
        }
 
        SchoolEntity faculty = entity.getFaculty();
        if (faculty != null) {
            stmt.bindString(26, facultyConverter.convertToDatabaseValue(faculty));
        }
 
        SchoolEntity major = entity.getMajor();
        if (major != null) {
            stmt.bindString(27, majorConverter.convertToDatabaseValue(major));
        }
 
        SchoolEntity classroom = entity.getClassroom();
        if (classroom != null) {
            stmt.bindString(28, classroomConverter.convertToDatabaseValue(classroom));
        }
        // This last bind, at position 29, must line up with the 29th column in createTable.
        stmt.bindLong(29, entity.getChangeTime());
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserEntity entity) {
        // Binds the same values as the DatabaseStatement overload, but on a raw Android
        // SQLiteStatement. Both overloads must bind identical positions so that a row reads back
        // the same whichever path wrote it.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getUserId());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String userHeadImg = entity.getUserHeadImg();
        if (userHeadImg != null) {
            stmt.bindString(4, userHeadImg);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
        stmt.bindLong(6, entity.getUserType());
 
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(7, openId);
        }
        stmt.bindLong(8, entity.getVcode());
        stmt.bindLong(9, entity.getVcodeSendTime());
 
        String pushId = entity.getPushId();
        if (pushId != null) {
            stmt.bindString(10, pushId);
        }
        stmt.bindLong(11, entity.getLastLoginTime());
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getCreateTime());
        stmt.bindLong(14, entity.getModifyTime());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(15, token);
        }
        stmt.bindLong(16, entity.getFirstLogin() ? 1L: 0L);
 
        String userDes = entity.getUserDes();
        if (userDes != null) {
            stmt.bindString(17, userDes);
        }
 
        String homeCity = entity.getHomeCity();
        if (homeCity != null) {
            stmt.bindString(18, homeCity);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(19, studentId);
        }
        stmt.bindLong(20, entity.getFollowNum());
        stmt.bindLong(21, entity.getFollowingNum());
        stmt.bindLong(22, entity.getCourseOrderNum());
        stmt.bindLong(23, entity.getBirthday());
        stmt.bindLong(24, entity.getYouFollow() ? 1L: 0L);
 
        SchoolEntity school = entity.getSchool();
        if (school != null) {
            stmt.bindString(25, schoolConverter.convertToDatabaseValue(school));
        }
 
        SchoolEntity faculty = entity.getFaculty();
        if (faculty != null) {
            stmt.bindString(26, facultyConverter.convertToDatabaseValue(faculty));
        }
 
        SchoolEntity major = entity.getMajor();
        if (major != null) {
            stmt.bindString(27, majorConverter.convertToDatabaseValue(major));
        }
 
        SchoolEntity classroom = entity.getClassroom();
        if (classroom != null) {
            stmt.bindString(28, classroomConverter.convertToDatabaseValue(classroom));
        }
        stmt.bindLong(29, entity.getChangeTime());
    }

    /**
     * {@inheritdoc}
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, at offset plus 0, and it is read as a long
        // without a NULL check.
        return cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public UserEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the cursor row, reading each column at offset plus its ordinal;
        // offset lets the entity's columns start after other columns in the same row. The argument
        // order must match UserEntity's constructor. Nullable columns are tested with isNull so
        // NULL becomes null, while primitive columns are read directly. For example, with offset
        // 0, a row whose YOU_FOLLOW holds 1 gives youFollow true.
        UserEntity entity = new UserEntity(
                cursor.getLong(offset + 0), // userId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userHeadImg
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickName
                cursor.getInt(offset + 5), // userType
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // openId
                cursor.getInt(offset + 7), // vcode
                cursor.getLong(offset + 8), // vcodeSendTime
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pushId
                cursor.getLong(offset + 10), // lastLoginTime
                cursor.getInt(offset + 11), // status
                cursor.getLong(offset + 12), // createTime
                cursor.getLong(offset + 13), // modifyTime
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // token
                cursor.getShort(offset + 15) != 0, // firstLogin
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // userDes
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // homeCity
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // studentId
                cursor.getInt(offset + 19), // followNum
                cursor.getInt(offset + 20), // followingNum
                cursor.getInt(offset + 21), // courseOrderNum
                cursor.getLong(offset + 22), // birthday
                cursor.getShort(offset + 23) != 0, // youFollow
                cursor.isNull(offset + 24) ? null : schoolConverter.convertToEntityProperty(cursor.getString(offset + 24)), // school
                cursor.isNull(offset + 25) ? null : facultyConverter.convertToEntityProperty(cursor.getString(offset + 25)), // faculty
                cursor.isNull(offset + 26) ? null : majorConverter.convertToEntityProperty(cursor.getString(offset + 26)), // major
                cursor.isNull(offset + 27) ? null : classroomConverter.convertToEntityProperty(cursor.getString(offset + 27)), // classroom
                cursor.getLong(offset + 28) // changeTime
        );
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, UserEntity entity, int offset) {
        // Fills an existing entity in place using the same column mapping as the constructor-based
        // readEntity, so the two must change together. Every field is overwritten, including
        // userId.
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserHeadImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserType(cursor.getInt(offset + 5));
        entity.setOpenId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVcode(cursor.getInt(offset + 7));
        entity.setVcodeSendTime(cursor.getLong(offset + 8));
        entity.setPushId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLastLoginTime(cursor.getLong(offset + 10));
        entity.setStatus(cursor.getInt(offset + 11));
        entity.setCreateTime(cursor.getLong(offset + 12));
        entity.setModifyTime(cursor.getLong(offset + 13));
        entity.setToken(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // getShort(...) != 0 turns the stored 1 or 0 back into true or false, and any other
        // nonzero value also reads as true.
        entity.setFirstLogin(cursor.getShort(offset + 15) != 0);
        entity.setUserDes(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHomeCity(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStudentId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFollowNum(cursor.getInt(offset + 19));
        entity.setFollowingNum(cursor.getInt(offset + 20));
        entity.setCourseOrderNum(cursor.getInt(offset + 21));
        entity.setBirthday(cursor.getLong(offset + 22));
        entity.setYouFollow(cursor.getShort(offset + 23) != 0);
        // A NULL column yields a null SchoolEntity without calling the converter; otherwise the
        // school converter rebuilds the object from the stored text.
        entity.setSchool(cursor.isNull(offset + 24) ? null : schoolConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setFaculty(cursor.isNull(offset + 25) ? null : facultyConverter.convertToEntityProperty(cursor.getString(offset + 25)));
        entity.setMajor(cursor.isNull(offset + 26) ? null : majorConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setClassroom(cursor.isNull(offset + 27) ? null : classroomConverter.convertToEntityProperty(cursor.getString(offset + 27)));
        // changeTime is read last, at offset plus 28, matching its bind position of 29.
        entity.setChangeTime(cursor.getLong(offset + 28));
     }
    
    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(UserEntity entity, long rowId) {
        // Because _id is declared INTEGER PRIMARY KEY, SQLite makes it an alias of the row id, so
        // the rowId returned by the insert is the stored _id. Writing it back keeps the entity's
        // userId equal to its row.
        entity.setUserId(rowId);
        return rowId;
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(UserEntity entity) {
        // A null entity yields a null key. Otherwise the primitive userId is boxed, so a non-null
        // entity never has a null key, even when userId is 0.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(UserEntity entity) {
        // The primary key is a scalar (non-null) property, so presence cannot be determined.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that it may write into entities of this type, for
        // example copying the new row id in through updateKeyAfterInsert after an insert.
        return true;
    }
    
}
