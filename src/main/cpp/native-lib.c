/*
 * native-lib: EncryptTools.encrypt(key) gives the lower-case hex MD5 digest of the key's UTF-8
 * bytes. Self-contained (only the JNI headers), MD5 as in RFC 1321.
 */
#include <jni.h>
#include <stdint.h>
#include <string.h>

typedef struct {
    uint32_t state[4];
    uint64_t length;        /* bytes seen so far */
    unsigned char block[64];
} Md5;

static const uint32_t K[64] = {
    0xd76aa478, 0xe8c7b756, 0x242070db, 0xc1bdceee, 0xf57c0faf, 0x4787c62a, 0xa8304613, 0xfd469501,
    0x698098d8, 0x8b44f7af, 0xffff5bb1, 0x895cd7be, 0x6b901122, 0xfd987193, 0xa679438e, 0x49b40821,
    0xf61e2562, 0xc040b340, 0x265e5a51, 0xe9b6c7aa, 0xd62f105d, 0x02441453, 0xd8a1e681, 0xe7d3fbc8,
    0x21e1cde6, 0xc33707d6, 0xf4d50d87, 0x455a14ed, 0xa9e3e905, 0xfcefa3f8, 0x676f02d9, 0x8d2a4c8a,
    0xfffa3942, 0x8771f681, 0x6d9d6122, 0xfde5380c, 0xa4beea44, 0x4bdecfa9, 0xf6bb4b60, 0xbebfbc70,
    0x289b7ec6, 0xeaa127fa, 0xd4ef3085, 0x04881d05, 0xd9d4d039, 0xe6db99e5, 0x1fa27cf8, 0xc4ac5665,
    0xf4292244, 0x432aff97, 0xab9423a7, 0xfc93a039, 0x655b59c3, 0x8f0ccc92, 0xffeff47d, 0x85845dd1,
    0x6fa87e4f, 0xfe2ce6e0, 0xa3014314, 0x4e0811a1, 0xf7537e82, 0xbd3af235, 0x2ad7d2bb, 0xeb86d391
};

static const unsigned char R[16] = {7, 12, 17, 22, 5, 9, 14, 20, 4, 11, 16, 23, 6, 10, 15, 21};

static void md5_block(Md5 *m, const unsigned char *p) {
    uint32_t x[16], a = m->state[0], b = m->state[1], c = m->state[2], d = m->state[3];
    int i;
    for (i = 0; i < 16; i++) {
        x[i] = (uint32_t) p[4 * i] | ((uint32_t) p[4 * i + 1] << 8) |
               ((uint32_t) p[4 * i + 2] << 16) | ((uint32_t) p[4 * i + 3] << 24);
    }
    for (i = 0; i < 64; i++) {
        uint32_t f, t;
        int g;
        if (i < 16) {
            f = (b & c) | (~b & d);
            g = i;
        } else if (i < 32) {
            f = (d & b) | (~d & c);
            g = (5 * i + 1) & 15;
        } else if (i < 48) {
            f = b ^ c ^ d;
            g = (3 * i + 5) & 15;
        } else {
            f = c ^ (b | ~d);
            g = (7 * i) & 15;
        }
        t = a + f + K[i] + x[g];
        a = d;
        d = c;
        c = b;
        b += (t << R[(i / 16) * 4 + (i & 3)]) | (t >> (32 - R[(i / 16) * 4 + (i & 3)]));
    }
    m->state[0] += a;
    m->state[1] += b;
    m->state[2] += c;
    m->state[3] += d;
}

static void md5_update(Md5 *m, const unsigned char *data, size_t len) {
    while (len > 0) {
        size_t used = (size_t) (m->length & 63), n = 64 - used;
        if (n > len) {
            n = len;
        }
        memcpy(m->block + used, data, n);
        m->length += n;
        data += n;
        len -= n;
        if ((m->length & 63) == 0) {
            md5_block(m, m->block);
        }
    }
}

static void md5_digest(const unsigned char *data, size_t len, unsigned char out[16]) {
    Md5 m = {{0x67452301, 0xefcdab89, 0x98badcfe, 0x10325476}, 0, {0}};
    unsigned char pad[72] = {0x80};
    uint64_t bits = (uint64_t) len * 8;
    size_t padLen = 64 - (size_t) ((len + 8) & 63);
    int i;
    md5_update(&m, data, len);
    /* 0x80, zeros, then the bit length little-endian, to a multiple of 64 bytes */
    for (i = 0; i < 8; i++) {
        pad[padLen + i] = (unsigned char) (bits >> (8 * i));
    }
    md5_update(&m, pad, padLen + 8);
    for (i = 0; i < 16; i++) {
        out[i] = (unsigned char) (m.state[i / 4] >> (8 * (i % 4)));
    }
}

JNIEXPORT jstring JNICALL
Java_com_belrinia_networkzc_EncryptTools_encrypt(JNIEnv *env, jclass clazz, jstring key) {
    static const char digits[] = "0123456789abcdef";
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jmethodID getBytes = (*env)->GetMethodID(env, stringClass, "getBytes", "(Ljava/lang/String;)[B");
    jbyteArray bytes;
    jsize len;
    jbyte *data;
    unsigned char digest[16];
    char hex[33];
    int i;
    if (key == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/NullPointerException"), "key");
        return NULL;
    }
    /* key.getBytes("UTF-8"): GetStringUTFChars would give modified UTF-8 */
    bytes = (jbyteArray) (*env)->CallObjectMethod(env, key, getBytes, (*env)->NewStringUTF(env, "UTF-8"));
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    len = (*env)->GetArrayLength(env, bytes);
    data = (*env)->GetByteArrayElements(env, bytes, NULL);
    md5_digest((const unsigned char *) data, (size_t) len, digest);
    (*env)->ReleaseByteArrayElements(env, bytes, data, JNI_ABORT);
    for (i = 0; i < 16; i++) {
        hex[2 * i] = digits[digest[i] >> 4];
        hex[2 * i + 1] = digits[digest[i] & 15];
    }
    hex[32] = '\0';
    return (*env)->NewStringUTF(env, hex);
}
