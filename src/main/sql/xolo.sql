-- Source of assets/xolo.db, the database that ElderexDatabaseHelper opens (built by the build:
-- sqlite3 xolo.db < xolo.sql). myText holds the local texts by category and language,
-- favourites the items a user marks (type 2 status, 12 photo, 22 video, 32 local text).
-- user_version 6 is the helper's version, so SQLiteOpenHelper runs neither onCreate nor onUpgrade.
PRAGMA user_version = 6;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE myText (
  text_id   INTEGER PRIMARY KEY,
  text      TEXT NOT NULL,
  text_cate TEXT NOT NULL,
  text_lang TEXT NOT NULL
);

CREATE TABLE favourites (
  id         INTEGER PRIMARY KEY AUTOINCREMENT,
  source_key INTEGER NOT NULL,
  source     TEXT,
  type       INTEGER NOT NULL,
  UNIQUE (source_key, type)
);

INSERT INTO myText (text_id, text, text_cate, text_lang) VALUES
 (1,  'A new morning is a fresh page. Write one good line on it.', 'Good Morning', 'English'),
 (2,  'Wake up, stand up, and give today your best start.', 'Good Morning', 'English'),
 (3,  'Small steps every day add up to a long road.', 'Motivational', 'English'),
 (4,  'Hard work beats talent when talent stops working.', 'Hardwork', 'English'),
 (5,  'Use your time well; it is the one thing you cannot buy back.', 'Time', 'English'),
 (6,  'Lead by doing, and others will follow the path you make.', 'Leadership', 'English'),
 (7,  'Rest well tonight; tomorrow needs the strength you keep.', 'Good Night', 'English'),
 (8,  'Even a sad day ends, and the next one can be kinder.', 'Sad', 'English'),
 (9,  'Life is not waiting for the storm to pass, it is learning to walk in the rain.', 'Life', 'English'),
 (10, 'Love grows in the small things you do every day.', 'Love', 'English'),
 (11, 'Success is the sum of the days you did not give up.', 'Success', 'English'),
 (12, 'Think good thoughts and good days will find you.', 'Positive', 'English'),
 (21, 'सुप्रभात! आज का दिन नई उम्मीद लेकर आया है।', 'Good Morning', 'हिंदी'),
 (22, 'भगवान पर भरोसा रखो, मेहनत कभी बेकार नहीं जाती।', 'God', 'हिंदी'),
 (23, 'छोटे कदम भी मंज़िल तक ले जाते हैं, बस चलते रहो।', '2 Lines', 'हिंदी'),
 (24, 'अपने अंदाज़ में जियो, दुनिया अपने आप समझ जाएगी।', 'Attitude', 'हिंदी'),
 (25, 'सिर ऊँचा रखो, तुम्हारी मेहनत ही तुम्हारी शान है।', 'Royal', 'हिंदी'),
 (26, 'शुभ रात्रि! आज की थकान को कल की ताकत बनाओ।', 'Good Night', 'हिंदी'),
 (27, 'दुख भी बीत जाएगा, सुबह फिर से आएगी।', 'Sad', 'हिंदी'),
 (28, 'कुछ यादें हमें आगे बढ़ने की हिम्मत देती हैं।', 'Yaad', 'हिंदी'),
 (29, 'हँसते रहो, मुश्किलें भी डर जाएँगी।', 'Funny', 'हिंदी'),
 (30, 'जो छोड़ गया उसे जाने दो, खुद को मत छोड़ो।', 'Bewafa', 'हिंदी'),
 (31, 'दिल से किया काम कभी अधूरा नहीं रहता।', 'Dil', 'हिंदी'),
 (41, 'صباح الخير، اليوم فرصة جديدة لتبدأ من جديد.', 'صباح الخير', 'عربى'),
 (42, 'خطوة صغيرة كل يوم تصنع طريقا طويلا.', 'تحفيزية', 'عربى'),
 (43, 'الحياة رحلة، فاستمتع بكل خطوة فيها.', 'حياة', 'عربى'),
 (44, 'مساء الخير، استرح الليلة فغدا يحتاج قوتك.', 'مساء الخير', 'عربى'),
 (45, 'الحب يكبر بالأشياء الصغيرة كل يوم.', 'الحب', 'عربى'),
 (46, 'اليوم الحزين ينتهي، والغد قد يكون أجمل.', 'حزين', 'عربى'),
 (47, 'القلب المكسور يتعلم كيف يصبح أقوى.', 'مكسور', 'عربى');
