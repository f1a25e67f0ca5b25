# Stand-in for the app's Supabase-style backend (auth, REST, RPC, storage, functions, realtime), for local runs and tests.
import base64, hashlib, hmac, json, os, random, re, struct, sys, threading, time, traceback, uuid
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, quote, unquote, urlsplit

LOCK = threading.RLock()
SECRET = os.urandom(32)
USERS, SESSIONS, CODES, MAIL = {}, {}, {}, {}  # auth users by id, sessions by id, codes by (email,type), last mail
TABLES, OBJECTS, SIGNED, PHOTOS = {}, {}, {}, {}  # REST rows, storage objects, signed-url tokens, view-once photos
CONNS = set()  # realtime connections
SUB_IDS, SEQ = iter(range(1, 1 << 62)), iter(range(1, 1 << 62))  # realtime sub ids, message sequence
RNG = random.SystemRandom()
# conflict keys where the table's key is not "id"
PK = {"favorite_friends": ("user_id", "friend_id"), "china_shop_cart_items": ("user_id", "product_id"),
      "chat_reads": ("chat_id", "user_id"), "chat_deliveries": ("chat_id", "user_id"), "chat_settings": ("chat_id", "user_id"),
      "typing_status": ("chat_id", "user_id"), "account_privacy": ("user_id",), "conversations": ("conversation_id",),
      "wallets": ("wallet_id",), "starred_messages": ("user_id", "message_id")}
# row-level security: rows readable/writable only by these owner columns
OWN = {"call_history": ("caller_id", "callee_id"), "china_shop_cart_items": ("user_id",),
       "china_shop_quote_requests": ("user_id",), "china_shop_landed_quotes": ("user_id",),
       "china_shop_supplier_applications": ("applicant_user_id",), "starred_messages": ("user_id",)}
ACTIVE_CALL = ("calling", "ringing", "connecting", "connected", "accepted", "reconnecting")


def now_ms(): return int(time.time() * 1000)
def iso(t=None): return datetime.fromtimestamp(t or time.time(), timezone.utc).isoformat(timespec="milliseconds").replace("+00:00", "Z")
def b64(b): return base64.urlsafe_b64encode(b).rstrip(b"=").decode()
def unb64(s): return base64.urlsafe_b64decode(s + "=" * (-len(s) % 4))
def rand_token(n=24): return b64(os.urandom(n))


class Err(Exception):
    def __init__(self, status, body): super().__init__(status); self.status, self.body = status, body


def pg(status, code, msg, details=None): return Err(status, {"code": code, "message": msg, "details": details, "hint": None})
def gerr(status, code, msg): return Err(status, {"code": status, "error_code": code, "msg": msg})
def bad_jwt(): return Err(401, {"code": 401, "msg": "invalid JWT"})


# --- auth ---

ROOMS = {}  # call rooms: room name -> {identity: participant}
# the release feed the update check reads (app-update.json at start; a PUT publishes another)
UPDATE_FEED = [json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "app-update.json")))]


def sign_jwt(payload):
    h = b64(json.dumps({"alg": "HS256", "typ": "JWT"}).encode()) + "." + b64(json.dumps(payload).encode())
    return h + "." + b64(hmac.new(SECRET, h.encode(), hashlib.sha256).digest())


def check_jwt(tok, revoked_ok=False):  # a revoked session's token stays valid until it expires only for the session check
    try:
        h, p, s = tok.split(".")
        ok = hmac.compare_digest(b64(hmac.new(SECRET, f"{h}.{p}".encode(), hashlib.sha256).digest()), s)
        claims = json.loads(unb64(p))
    except Exception:
        return None
    sess = SESSIONS.get(claims.get("session_id")) if ok else None
    if not sess or (sess["revoked"] and not revoked_ok) or sess["uid"] not in USERS or claims.get("exp", 0) < time.time():
        return None
    return claims


def pub_user(u): return {k: v for k, v in u.items() if k != "password"}
def by_email(email): return next((u for u in USERS.values() if u["email"] == email), None)


def new_user(email, password=None, data=None, confirmed=False):
    t = iso()
    u = {"id": str(uuid.uuid4()), "aud": "authenticated", "role": "authenticated", "email": email, "phone": "",
         "email_confirmed_at": t if confirmed else None, "confirmed_at": t if confirmed else None,
         "user_metadata": dict(data or {}), "app_metadata": {"provider": "email", "providers": ["email"]},
         "created_at": t, "updated_at": t, "password": password}
    USERS[u["id"]] = u
    # profile row, as a signup trigger would make it
    if not find("users", id=u["id"]):
        ins("users", {"id": u["id"], "email": email, **{k: v for k, v in u["user_metadata"].items()
                                                         if k in ("name", "display_name", "username", "avatar_url")}})
    return u


def new_session(uid, agent):
    sid = str(uuid.uuid4())
    SESSIONS[sid] = {"uid": uid, "refresh": rand_token(), "revoked": False, "agent": agent, "at": iso()}
    return session_json(sid)


def session_json(sid):
    s, exp = SESSIONS[sid], int(time.time()) + 3600
    u = USERS[s["uid"]]
    tok = sign_jwt({"sub": u["id"], "email": u["email"], "exp": exp, "role": "authenticated", "aud": "authenticated", "session_id": sid})
    return {"access_token": tok, "token_type": "bearer", "expires_in": 3600, "expires_at": exp,
            "refresh_token": s["refresh"], "user": pub_user(u)}


def issue_code(email, typ, **extra):
    code = f"{RNG.randrange(10 ** 6):06d}"
    CODES[(email, typ)] = dict(code=code, exp=time.time() + 3600, **extra)
    MAIL[email] = MAIL[(email, typ)] = {"code": code, "type": typ}
    print(f"mail to {email}: {typ} code {code}", flush=True)


VERIFY_TYPES = {"email": ("email", "magiclink", "signup"), "magiclink": ("email", "magiclink", "signup"),
                "signup": ("signup", "email", "magiclink"), "recovery": ("recovery",), "email_change": ("email_change",)}


def auth(h, m, path, b):
    email = (b.get("email") or "").strip().lower()
    if path == "/signup" and m == "POST":
        if not email or "@" not in email: raise gerr(400, "validation_failed", "Unable to validate email address: invalid format")
        if by_email(email): raise gerr(422, "user_already_exists", "User already registered")
        if len(b.get("password") or "") < 6: raise gerr(422, "weak_password", "Password should be at least 6 characters")
        return new_session(new_user(email, b["password"], b.get("data"), True)["id"], h.agent())
    if path == "/token" and m == "POST":
        grant = h.qd.get("grant_type")
        if grant == "password":
            u = by_email(email)
            if not u or not u["password"] or not hmac.compare_digest(u["password"], b.get("password") or ""):
                raise Err(400, {"error": "invalid_grant", "error_description": "Invalid login credentials"})
            return new_session(u["id"], h.agent())
        if grant == "refresh_token":
            sid = next((k for k, s in SESSIONS.items() if s["refresh"] == b.get("refresh_token") and not s["revoked"]), None)
            if not sid or SESSIONS[sid]["uid"] not in USERS:
                raise Err(400, {"error": "invalid_grant", "error_description": "Invalid Refresh Token: Refresh Token Not Found"})
            SESSIONS[sid].update(refresh=rand_token(), at=iso())
            return session_json(sid)
        raise Err(400, {"error": "unsupported_grant_type", "error_description": "unsupported grant type"})
    if path == "/otp" and m == "POST":
        u = by_email(email)
        if not email: raise gerr(400, "validation_failed", "An email address is required")
        if not u:
            if b.get("create_user") is False: raise gerr(422, "otp_disabled", "Signups not allowed for otp")
            u = new_user(email, None, b.get("data"))
        issue_code(email, "email")
        return {}
    if path == "/verify" and m == "POST":
        typ, token = b.get("type") or "email", str(b.get("token") or "")
        for t in VERIFY_TYPES.get(typ, ()):
            c = CODES.get((email, t))
            if c and c["exp"] > time.time() and hmac.compare_digest(c["code"], token):
                del CODES[(email, t)]
                u = USERS.get(c.get("uid")) if t == "email_change" else by_email(email)
                if not u: break
                if t == "email_change":
                    u["email"] = email; u.pop("new_email", None)
                    for r in find("users", id=u["id"]): upd("users", r, {"email": email})
                u["email_confirmed_at"] = u["email_confirmed_at"] or iso(); u["confirmed_at"] = u["email_confirmed_at"]
                return new_session(u["id"], h.agent())
        raise gerr(403, "otp_expired", "Token has expired or is invalid")
    if path == "/recover" and m == "POST":
        if by_email(email): issue_code(email, "recovery")
        return {}
    if path == "/resend" and m == "POST":
        typ = b.get("type") or "signup"
        old = CODES.get((email, typ))
        if typ == "email_change" and old: issue_code(email, typ, uid=old["uid"])
        elif typ != "email_change" and by_email(email): issue_code(email, typ)
        return {}
    if path == "/user" and m in ("GET", "PUT"):
        if not h.uid: raise bad_jwt()
        u = USERS[h.uid]
        if m == "PUT":
            if b.get("password") is not None:
                if len(b["password"]) < 6: raise gerr(422, "weak_password", "Password should be at least 6 characters")
                u["password"] = b["password"]
            if isinstance(b.get("data"), dict): u["user_metadata"].update(b["data"])
            if email and email != u["email"]:
                if by_email(email): raise gerr(422, "email_exists", "A user with this email address has already been registered")
                u["new_email"] = email
                issue_code(email, "email_change", uid=u["id"])
            u["updated_at"] = iso()
        return pub_user(u)
    if path == "/logout" and m == "POST":
        if not h.uid: raise bad_jwt()
        scope, cur = h.qd.get("scope", "global"), h.claims["session_id"]
        for sid, s in SESSIONS.items():
            if s["uid"] == h.uid and (scope == "global" or (sid == cur) == (scope == "local")): s["revoked"] = True
        return None
    if path == "/settings": return {"external": {"email": True}, "disable_signup": False, "mailer_autoconfirm": True}
    raise Err(404, {"code": 404, "msg": "Not found"})


# --- tables ---

def T(name): return TABLES.setdefault(name, [])
def find(t, **kw): return [r for r in T(t) if all(r.get(k) == v for k, v in kw.items())]
def one(t, **kw): return next(iter(find(t, **kw)), None)


def defaults(t, row, uid):
    ms, d = now_ms(), {"id": str(uuid.uuid4())}
    china = t.startswith("china_shop_")
    d["created_at"] = iso() if china else ms
    d.update({"friend_requests": {"status": "pending"}, "notifications": {"read": False},
              "call_history": {"caller_id": uid, "status": "calling", "started_at": ms},
              "groups": {"created_by": uid, "updated_at": ms}, "wallets": {"wallet_id": row.get("user_id") or d["id"], "updated_at": ms},
              "group_members": {"role": "member", "joined_at": ms},
              "messages": {"local_id": row.get("client_id"), "reactions": {}, "sequence": next(SEQ)},
              "conversations": {"conversation_id": row.get("id") or d["id"], "updated_at": ms},
              "china_shop_supplier_applications": {"status": "submitted", "submitted_at": iso()},
              "china_shop_quote_requests": {"status": "pending"},
              "gaga_safety_checkins": {"owner_id": uid, "status": "pending"}}.get(t, {}))
    return {**d, **row}


def ins(t, row, uid=None):
    row = defaults(t, row, uid)
    T(t).append(row)
    publish(t, "INSERT", row, None)
    if t == "groups" and uid:  # a group inserted over REST gets its creator as owner (trigger)
        ins("group_members", {"group_id": row["id"], "user_id": uid, "role": "owner"})
    if t == "messages":  # a new message bumps its conversation
        for c in find("conversations", conversation_id=row.get("conversation_id")):
            upd("conversations", c, {"updated_at": row["created_at"] if isinstance(row["created_at"], int) else now_ms()})
    return row


def upd(t, r, changes):
    old = dict(r)
    r.update(changes)
    if "updated_at" in old and "updated_at" not in changes:
        r["updated_at"] = now_ms() if isinstance(old["updated_at"], (int, type(None))) else iso()
    if t == "messages" and "body" in changes and changes["body"] != old.get("body"):  # an edited body is stamped (trigger)
        r["edited_at"] = now_ms()
    publish(t, "UPDATE", r, old)
    return r


def dele(t, r):
    TABLES[t] = [x for x in T(t) if x is not r]
    publish(t, "DELETE", {}, r)


def upsert(t, keys, changes):
    r = one(t, **keys)
    return upd(t, r, changes) if r else ins(t, {**keys, **changes})


def is_admin(uid): return bool(uid and find("china_shop_admins", user_id=uid))


def visible(t, r, uid):
    if t in OWN: return is_admin(uid) and t == "china_shop_supplier_applications" or any(r.get(c) == uid for c in OWN[t]) and uid is not None
    if t == "china_shop_products": return r.get("published") is not False or is_admin(uid)
    return True


# --- PostgREST filters ---

def split_top(s):
    parts, cur, depth, q = [], "", 0, False
    for ch in s:
        if ch == '"': q = not q
        elif not q and ch in "({": depth += 1
        elif not q and ch in ")}": depth -= 1
        if ch == "," and depth == 0 and not q: parts.append(cur); cur = ""
        else: cur += ch
    return [p.strip() for p in parts + [cur] if p.strip()]


def unq(s): return s[1:-1] if len(s) > 1 and s[0] == s[-1] == '"' else s


def num(v): return isinstance(v, (int, float)) and not isinstance(v, bool)


def eqv(rv, s):
    s = unq(s)
    if isinstance(rv, bool): return rv == (s.lower() in ("true", "t", "1"))
    if num(rv):
        try: return rv == float(s)
        except ValueError: return False
    if isinstance(rv, (list, dict)):
        try: return json.loads(s) == rv
        except ValueError: return False
    return str(rv) == s


def cmp(rv, s):
    s = unq(s)
    a, b = str(rv), s
    if num(rv):
        try: a, b = rv, float(s)
        except ValueError: pass
    return (a > b) - (a < b)


def arr(s):
    s = unq(s)
    if s.startswith("{") and s.endswith("}"): return [unq(x) for x in split_top(s[1:-1])]
    return json.loads(s)


def like(rv, pat, flags=0):
    rx = "".join(".*" if c in "*%" else "." if c == "_" else re.escape(c) for c in unq(pat))
    return re.fullmatch(rx, str(rv), flags | re.S) is not None


def op_ok(rv, op, val):
    if op == "is": return {"null": rv is None, "true": rv is True, "false": rv is False}.get(val.lower(), rv is None)
    if rv is None: return None
    if op == "eq": return eqv(rv, val)
    if op == "neq": return not eqv(rv, val)
    if op in ("gt", "gte", "lt", "lte"):
        c = cmp(rv, val)
        return {"gt": c > 0, "gte": c >= 0, "lt": c < 0, "lte": c <= 0}[op]
    if op == "like": return like(rv, val)
    if op == "ilike": return like(rv, val, re.I)
    if op == "in": return any(eqv(rv, x) for x in split_top(val.strip()[1:-1]))
    if op in ("cs", "cd", "ov"):
        want = arr(val)
        if isinstance(rv, dict) and isinstance(want, dict): return all(rv.get(k) == v for k, v in want.items())
        have, want = [str(x) for x in rv or []], [str(x) for x in want]
        return {"cs": all(x in have for x in want), "cd": all(x in want for x in have), "ov": any(x in have for x in want)}[op]
    raise pg(400, "PGRST100", f"unknown operator {op}")


def test(rv, expr):
    op, _, val = expr.partition(".")
    neg = op == "not"
    if neg: op, _, val = val.partition(".")
    r = op_ok(rv, op, val)
    return False if r is None else r != neg


def item_ok(row, it):
    m = re.fullmatch(r"(not\.)?(and|or)(\(.*\))", it, re.S)
    if m: return group_ok(row, m.group(2), m.group(3)) != bool(m.group(1))
    col, _, expr = it.partition(".")
    return test(row.get(col), expr)


def group_ok(row, kind, v):
    items = [item_ok(row, x) for x in split_top(v.strip()[1:-1])]
    return any(items) if kind == "or" else all(items)


RESERVED = {"select", "order", "limit", "offset", "on_conflict", "columns"}


def match(row, q):
    for k, v in q:
        if k in RESERVED: continue
        if k in ("or", "and"):
            if not group_ok(row, k, v): return False
        elif k in ("not.or", "not.and"):
            if group_ok(row, k[4:], v): return False
        elif "." not in k and not test(row.get(k), v): return False
    return True


def project(row, sel):
    if not sel or sel.strip() == "*": return dict(row)
    out = {}
    for it in split_top(sel):
        if "(" in it: continue  # embedded resources are not joined here
        alias, _, col = it.split("::")[0].rpartition(":")
        if col == "*": out.update(row)
        else: out[alias or col] = row.get(col)
    return out


def sort_key(v):
    if v is None: return (0,)
    return (1, float(v)) if num(v) or isinstance(v, bool) else (2, str(v)) if isinstance(v, str) else (3, json.dumps(v, sort_keys=True))


def order_rows(rows, spec):
    for part in reversed(split_top(spec or "")):
        col, *mods = part.split(".")
        desc = "desc" in mods
        nulls_first = "nullsfirst" in mods or (desc and "nullslast" not in mods)
        rows.sort(key=lambda r: sort_key(r.get(col)), reverse=desc)
        rows.sort(key=lambda r: (r.get(col) is None) != nulls_first)
    return rows


def select_rows(t, q, uid):
    return [r for r in T(t) if visible(t, r, uid) and match(r, q)]


# --- realtime fan-out ---

def publish(table, typ, rec, old):
    data = {"schema": "public", "table": table, "commit_timestamp": iso(), "type": typ,
            "record": rec if typ != "DELETE" else {}, "old_record": old, "columns": [], "errors": None}
    row = old if typ == "DELETE" else rec
    for c in list(CONNS):
        for topic, ch in list(c.chans.items()):
            ids = [s["id"] for s in ch["subs"] if s["table"] in ("*", table) and s["event"] in ("*", typ)
                   and s["schema"] in ("*", "public") and (not s.get("filter") or filter_ok(s["filter"], row))]
            if ids: c.send({"topic": topic, "event": "postgres_changes", "payload": {"ids": ids, "data": data}, "ref": None})


def filter_ok(f, row):
    col, _, expr = f.partition("=")
    try: return test(row.get(col), expr)
    except Exception: return False


def broadcast(topic, payload, sender=None):
    frame = {"topic": topic, "event": "broadcast", "payload": payload, "ref": None}
    for c in list(CONNS):
        ch = c.chans.get(topic)
        if ch and (c is not sender or ch["self"]): c.send(frame)


# --- RPCs ---

RPCS = {}


def rpc(anon=False):
    def reg(fn):
        def call(a, uid, h):
            if not uid and not anon: raise pg(401, "42501", "permission denied: sign in required")
            return fn(a, uid, h)
        RPCS[fn.__name__] = call
        return fn
    return reg


def need(cond, status, msg, code="P0001"):
    if not cond: raise pg(status, code, msg)


def cid(c): return c.get("conversation_id") or c.get("id")


def chat_members(chat_id):
    c = one("conversations", conversation_id=chat_id) or one("conversations", id=chat_id)
    if c: return c.get("participant_ids") or []
    ms = [m["user_id"] for m in find("group_members", group_id=chat_id)]
    need(ms, 404, "chat not found", "P0002")
    return ms


def in_chat(chat_id, uid): need(uid in chat_members(chat_id), 403, "not a member of this chat", "42501")


def friends(a, b):
    return any({r.get("requester_id"), r.get("receiver_id")} == {a, b} for r in T("friendships"))


@rpc()
def gaga_get_account_privacy(a, uid, h): return privacy(one("account_privacy", user_id=uid))


def privacy(r): return {k: v for k, v in (r or {}).items() if k not in ("id", "user_id", "created_at", "updated_at")}


@rpc()
def gaga_update_account_privacy(a, uid, h):
    ch = a.get("p_changes") or {}
    need(isinstance(ch, dict), 400, "p_changes must be an object")
    ch = {k: v for k, v in ch.items() if not answer_request(k, v, uid)}
    return privacy(upsert("account_privacy", {"user_id": uid}, ch))


def answer_request(rid, v, uid):
    """A key naming a pending message request of uid answers it (the app's accept/delete/block)."""
    r = next((x for x in gaga_get_message_requests({}, uid, None) if x["id"] == rid), None) if v in ("accept", "delete", "block") else None
    if not r: return False
    upsert("message_requests", {"conversation_id": rid, "to_user_id": uid}, {"from_user_id": r["from_user_id"], "status": v + "ed" if v != "delete" else "deleted"})
    if v == "delete": chat_setting({"p_chat_id": rid}, uid, {"hidden": True, "hidden_at": now_ms()})
    if v == "block" and not find("blocks", blocker_id=uid, blocked_id=r["from_user_id"]): ins("blocks", {"blocker_id": uid, "blocked_id": r["from_user_id"]})
    return True


@rpc(anon=True)
def gaga_is_username_available(a, uid, h):
    name = (a.get("p_username") or "").strip().lower()
    return bool(name) and not any((r.get("username") or "").lower() == name and r.get("id") != uid for r in T("users"))


def pending_request(a, uid, side):
    r = one("friend_requests", id=a.get("p_request_id"))
    need(r and r.get(side) == uid, 404, "friend request not found", "P0002")
    need(r.get("status", "pending") == "pending", 409, "friend request is no longer pending")
    return r


@rpc()
def gaga_accept_friend_request(a, uid, h):
    r = pending_request(a, uid, "to_user_id")
    upd("friend_requests", r, {"status": "accepted", "responded_at": now_ms()})
    f = next((x for x in T("friendships") if {x.get("requester_id"), x.get("receiver_id")} == {r["from_user_id"], uid}), None)
    return f or ins("friendships", {"requester_id": r["from_user_id"], "receiver_id": uid, "status": "accepted"})


@rpc()
def gaga_decline_friend_request(a, uid, h):
    return upd("friend_requests", pending_request(a, uid, "to_user_id"), {"status": "declined", "responded_at": now_ms()})


@rpc()
def gaga_cancel_friend_request(a, uid, h):
    return upd("friend_requests", pending_request(a, uid, "from_user_id"), {"status": "cancelled", "responded_at": now_ms()})


@rpc()
def gaga_create_group(a, uid, h):
    name = (a.get("p_name") or "").strip()
    need(name, 400, "group name is required")
    gid, t = str(uuid.uuid4()), now_ms()
    g = ins("groups", {"id": gid, "name": name, "description": a.get("p_description"), "avatar": a.get("p_avatar_url"),
                       "created_by": uid, "created_at": t, "updated_at": t, "circle_type": a.get("p_circle_type")})
    members = list(dict.fromkeys([uid] + list(a.get("p_member_ids") or [])))
    ins("conversations", {"id": gid, "conversation_id": gid, "group_id": gid, "is_group": True, "name": name,
                          "created_by_user_id": uid, "participant_ids": members, "created_at": t, "updated_at": t})
    for m in members: ins("group_members", {"group_id": gid, "user_id": m, "role": "owner" if m == uid else "member", "joined_at": t})
    return g


@rpc()
def gaga_update_group(a, uid, h):
    g = one("groups", id=a.get("p_group_id"))
    need(g, 404, "group not found", "P0002")
    me = one("group_members", group_id=g["id"], user_id=uid)
    need(g.get("created_by") == uid or me and me.get("role") in ("owner", "admin"), 403, "only group admins can edit the group", "42501")
    ch = {k: a[p] for k, p in (("name", "p_name"), ("description", "p_description"), ("avatar", "p_avatar_url")) if a.get(p) is not None}
    upd("groups", g, {**ch, "updated_at": now_ms()})
    if a.get("p_member_ids") is not None:
        want = list(dict.fromkeys([g["created_by"]] + list(a["p_member_ids"])))
        for m in find("group_members", group_id=g["id"]):
            if m["user_id"] not in want: dele("group_members", m)
        for u in want:
            if not one("group_members", group_id=g["id"], user_id=u): ins("group_members", {"group_id": g["id"], "user_id": u})
        for c in find("conversations", conversation_id=g["id"]): upd("conversations", c, {"participant_ids": want})
    return g


def hidden_ids(uid): return [r["chat_id"] for r in find("chat_settings", user_id=uid, hidden=True)]


def conversations(a, uid, since=None):
    hid = hidden_ids(uid)
    rs = [c for c in T("conversations") if uid in (c.get("participant_ids") or []) and cid(c) not in hid
          and (since is None or (c.get("updated_at") or 0) > since)]
    order_rows(rs, "updated_at.desc")
    off = int(a.get("p_offset") or 0)
    return rs[off:off + int(a.get("p_limit") or 50)]


@rpc()
def gaga_get_conversations(a, uid, h): return conversations(a, uid)


@rpc()
def gaga_get_conversations_updated_since(a, uid, h): return conversations(a, uid, int(a.get("p_since") or 0))


@rpc()
def gaga_get_hidden_chat_ids(a, uid, h): return hidden_ids(uid)


def chat_setting(a, uid, ch):
    in_chat(a.get("p_chat_id"), uid)
    return upsert("chat_settings", {"chat_id": a["p_chat_id"], "user_id": uid}, {**ch, "updated_at": now_ms()})


@rpc()
def gaga_hide_chat(a, uid, h): return chat_setting(a, uid, {"hidden": True, "hidden_at": now_ms()})


@rpc()
def gaga_restore_chat(a, uid, h): return chat_setting(a, uid, {"hidden": False})


@rpc()
def gaga_update_chat_settings(a, uid, h):
    return chat_setting(a, uid, {k: a["p_" + k] for k in ("pinned", "muted", "archived", "marked_unread") if a.get("p_" + k) is not None})


def dm_peers(chat_id, uid):
    c = one("conversations", conversation_id=chat_id)
    ps = c.get("participant_ids") or [] if c else chat_id.split("_")[1:] if re.fullmatch(r"dm_[^_]+_[^_]+", chat_id or "") else []
    need(uid in ps, 404 if not ps else 403, "chat not found" if not ps else "not a member of this chat", "P0002" if not ps else "42501")
    return c, ps


@rpc()
def gaga_ensure_conversation(a, uid, h):
    c, ps = dm_peers(a.get("p_chat_id"), uid)
    if not c: ins("conversations", {"conversation_id": a["p_chat_id"], "created_by_user_id": uid, "participant_ids": ps})
    return {}


@rpc()
def gaga_send_message_request(a, uid, h):
    chat = a.get("p_conversation_id") or a.get("p_chat_id")
    c, ps = dm_peers(chat, uid)
    if c and c.get("is_group") or len(set(ps)) != 2: return False
    other = next(p for p in ps if p != uid)
    need(not find("blocks", blocker_id=other, blocked_id=uid), 403, "this user does not accept your messages", "42501")
    if friends(uid, other) or find("messages", conversation_id=chat, sender_id=other): return False
    if not one("message_requests", conversation_id=chat, from_user_id=uid):
        ins("message_requests", {"conversation_id": chat, "from_user_id": uid, "to_user_id": other, "status": "pending"})
    return True


@rpc()
def gaga_report_message(a, uid, h):  # the reporter, the chat and the reason; no message content
    in_chat(a.get("p_conversation_id"), uid)
    need(a.get("p_reason"), 400, "a reason is required")
    ins("message_reports", {"conversation_id": a["p_conversation_id"], "reporter_id": uid, "reason": a["p_reason"], "status": "open"})
    return {}


@rpc()
def gaga_unregister_device(a, uid, h):
    for r in [r for r in T("devices") if r.get("user_id") == uid and a.get("p_device_id") in (r.get("id"), r.get("device_id"))]: dele("devices", r)
    return {}


@rpc()
def gaga_get_message_requests(a, uid, h):
    out = [{"id": r["conversation_id"], "conversation_id": r["conversation_id"], "from_user_id": r["from_user_id"], "created_at": r["created_at"]}
           for r in find("message_requests", to_user_id=uid, status="pending")
           if not friends(uid, r["from_user_id"]) and not find("messages", conversation_id=r["conversation_id"], sender_id=uid)]
    for c in T("conversations"):
        ps = c.get("participant_ids") or []
        if c.get("is_group") or uid not in ps or len(ps) != 2 or cid(c) in hidden_ids(uid): continue
        other = next(p for p in ps if p != uid) if ps[0] != ps[1] else uid
        msgs = order_rows(find("messages", conversation_id=cid(c)), "created_at.asc")
        if (msgs and not any(m.get("sender_id") == uid for m in msgs) and not friends(uid, other)
                and not find("blocks", blocker_id=uid, blocked_id=other)
                and not [r for r in find("message_requests", conversation_id=cid(c), to_user_id=uid) if r.get("status") != "pending"]):
            if any(x["id"] == cid(c) for x in out): continue
            out.append({"id": cid(c), "conversation_id": cid(c), "from_user_id": other,
                        "last_message": msgs[-1].get("body"), "created_at": msgs[0].get("created_at")})
    for x in out:  # the sender's name and the last text, as the requests list shows them
        u = one("users", id=x["from_user_id"]) or {}
        x["sender_name"] = u.get("display_name") or u.get("name") or u.get("username") or ""
        x["last_message"] = x["last_message"] or ""
    return out


@rpc()
def gaga_get_account_directory(a, uid, h):
    kind, q = (a.get("p_kind") or "all").lower(), (a.get("p_query") or "").strip().lower()
    rs = [u for u in T("users") if u.get("id") != uid]
    if kind.startswith("friend"): rs = [u for u in rs if friends(uid, u["id"])]
    elif kind.startswith("block"): rs = [u for u in rs if find("blocks", blocker_id=uid, blocked_id=u["id"])]
    if q: rs = [u for u in rs if any(q in str(u.get(k) or "").lower() for k in ("username", "display_name", "name", "email"))]
    rs.sort(key=lambda u: str(u.get("display_name") or u.get("username") or u.get("name") or "").lower())
    off = int(a.get("p_offset") or 0)
    return rs[off:off + 50]


@rpc()
def gaga_request_account_verification(a, uid, h):  # an organization's account asks to be listed in the directory
    kind, name, site = a.get("p_kind"), (a.get("p_organization") or "").strip(), (a.get("p_website") or "").strip()
    need(kind in ("official", "service") and len(name) >= 2 and site.startswith("https://"), 400, "invalid verification request")
    need(not find("account_verification_requests", user_id=uid, status="approved"), 409, "approved accounts cannot resubmit")
    return ins("account_verification_requests", {"user_id": uid, "kind": kind, "organization": name, "website": site, "status": "pending"})


@rpc()
def gaga_validate_incoming_call(a, uid, h):
    c = one("call_history", id=a.get("p_call_id"))
    return bool(c and c.get("caller_id") == a.get("p_caller_id") and c.get("callee_id") == uid and c.get("status") in ACTIVE_CALL)


@rpc()
def gaga_get_account_sessions(a, uid, h):
    return [{"id": sid, "deviceName": s["agent"], "lastActive": s["at"], "isCurrent": sid == h.claims["session_id"]}
            for sid, s in SESSIONS.items() if s["uid"] == uid and not s["revoked"]]


@rpc()
def gaga_is_session_active(a, uid, h): return not SESSIONS[h.claims["session_id"]]["revoked"]


@rpc()
def gaga_revoke_session(a, uid, h):  # signs one of the caller's sessions out
    s = SESSIONS.get(a.get("p_session_id"))
    if s and s["uid"] == uid: s["revoked"] = True


def wallet(uid):
    t = now_ms()
    # one wallet per user, keyed by the user's id (clients read transactions by wallet_id = user id)
    return one("wallets", user_id=uid) or ins("wallets", {"wallet_id": uid, "user_id": uid, "coins": 0,
                                                          "usd_balance": "0.00", "created_at": t, "updated_at": t})


@rpc()
def gaga_ensure_wallet(a, uid, h): return wallet(uid)


@rpc()
def gaga_transfer_coins(a, uid, h):
    to, tid, amt = a.get("p_to_user_id"), a.get("p_transfer_id"), int(a.get("p_amount") or 0)
    need(amt > 0, 400, "amount must be positive")
    need(to and to != uid, 400, "cannot transfer to yourself")
    need(to in USERS or find("users", id=to), 404, "recipient not found", "P0002")
    if tid and find("wallet_transactions", transfer_id=tid, user_id=uid): return True  # retried transfer
    src = wallet(uid)
    need((src.get("coins") or 0) >= amt, 400, "insufficient funds")
    dst = wallet(to)
    for w, other, d, typ in ((src, to, -amt, "transfer_out"), (dst, uid, amt, "transfer_in")):
        upd("wallets", w, {"coins": (w.get("coins") or 0) + d})
        ins("wallet_transactions", {"transaction_id": str(uuid.uuid4()), "wallet_id": w["wallet_id"], "user_id": w["user_id"], "type": typ,
                                    "amount": amt, "related_user_id": other, "description": a.get("p_note"),
                                    "transfer_id": tid, "balance_after": w["coins"]})
    return True


@rpc()
def gaga_add_external_wallet(a, uid, h):
    need(a.get("p_user_id") == uid, 403, "cannot add a wallet for another user", "42501")
    net, addr = (a.get("p_network") or "").strip(), (a.get("p_address") or "").strip()
    need(net and addr, 400, "network and address are required")
    r = upsert("external_wallets", {"user_id": uid, "network": net, "address": addr}, {"label": a.get("p_label") or ""})
    return {k: r.get(k) for k in ("id", "user_id", "network", "address", "label")}


# Stand-in chain provider: an address's snapshot is read from the local ledger chain_transactions (network, address, id, amount, confirmed).
@rpc()
def gaga_chain_snapshot(a, uid, h):
    from decimal import Decimal
    need(a.get("p_user_id") == uid, 403, "cannot check a wallet of another user", "42501")
    w = one("external_wallets", id=a.get("p_wallet_id"), user_id=uid)
    need(w, 404, "wallet not found", "P0002")
    net, btc, ton = w["network"], w["network"] == "bitcoin", w["network"] == "ton"
    txs = order_rows(find("chain_transactions", network=net, address=w["address"]), "created_at.desc")
    sym = {"bsc": "BNB", "bitcoin": "BTC", "ton": "TON"}.get(net, "ETH")
    return {"id": w["id"], "network": net, "address": w["address"], "status": "provider_not_connected" if ton else "ok",
            "assets": [] if ton else [{"symbol": sym, "name": sym, "amount": str(sum(Decimal(str(t.get("amount") or 0)) for t in txs))}],
            "history": [{"id": t["id"], "confirmed": bool(t.get("confirmed"))} for t in txs[:25]] if btc else [],
            "history_status": "recent_25" if btc else "explorer_required", "checked_at": iso(), "unavailable_assets": []}


def receipt(a, uid, table, col, tcol):
    need(a.get("p_user_id") == uid, 403, "cannot mark for another user", "42501")
    in_chat(a.get("p_chat_id"), uid)
    last = order_rows(find("messages", conversation_id=a["p_chat_id"]), "created_at.desc")
    return upsert(table, {"chat_id": a["p_chat_id"], "user_id": uid}, {tcol: now_ms(), col: last[0]["id"] if last else ""})


@rpc()
def gaga_mark_read(a, uid, h): return receipt(a, uid, "chat_reads", "last_read_message_id", "read_at")


@rpc()
def gaga_mark_delivered(a, uid, h): return receipt(a, uid, "chat_deliveries", "last_delivered_message_id", "delivered_at")


@rpc()
def gaga_set_typing(a, uid, h):
    need(a.get("p_user_id") == uid, 403, "cannot type for another user", "42501")
    in_chat(a.get("p_chat_id"), uid)
    return upsert("typing_status", {"chat_id": a["p_chat_id"], "user_id": uid}, {"is_typing": bool(a.get("p_is_typing")), "updated_at": now_ms()})


def my_message(a, uid):
    m = one("messages", id=a.get("p_message_id"))
    need(m, 404, "message not found", "P0002")
    need(m.get("sender_id") == uid, 403, "only the sender can change this message", "42501")
    return m, dict(m.get("extras") or {})


@rpc()
def gaga_update_location(a, uid, h):
    m, ex = my_message(a, uid)
    need(ex.get("live_expires_at") is None or ex["live_expires_at"] > now_ms(), 409, "live location has ended")
    ex.update(lat=a.get("p_latitude"), lng=a.get("p_longitude"))
    return upd("messages", m, {"extras": ex})


@rpc()
def gaga_stop_live_location(a, uid, h):
    m, ex = my_message(a, uid)
    ex["live_expires_at"] = now_ms()
    return upd("messages", m, {"extras": ex})


@rpc()
def gaga_vote_poll(a, uid, h):
    need(a.get("p_user_id") == uid, 403, "cannot vote for another user", "42501")
    m = one("messages", id=a.get("p_message_id"))
    need(m, 404, "message not found", "P0002")
    in_chat(m.get("conversation_id"), uid)
    idx, opts = int(a.get("p_option_index", -1)), ((m.get("extras") or {}).get("poll") or {}).get("options")
    need(idx >= 0 and (opts is None or idx < len(opts)), 400, "no such poll option")
    cur, key = dict(m.get("reactions") or {}), f"opt:{idx}"
    nxt = {k: [u for u in v if u != uid] if k.startswith("opt:") else v for k, v in cur.items()}
    nxt = {k: v for k, v in nxt.items() if v or not k.startswith("opt:")}
    if uid not in (cur.get(key) or []): nxt[key] = [uid] + nxt.get(key, [])  # voting the same option again withdraws it
    return upd("messages", m, {"reactions": nxt})["reactions"]


@rpc()
def gaga_safety_resolve(a, uid, h):
    r = one("gaga_safety_checkins", id=a.get("checkin_id"))
    need(r and r.get("owner_id") == uid, 404, "check-in not found", "P0002")
    need(a.get("new_status") in ("safe", "cancelled"), 400, "status must be safe or cancelled")
    need(r.get("status", "pending") in ("pending", "overdue"), 409, "check-in already resolved")
    return upd("gaga_safety_checkins", r, {"status": a["new_status"], "resolved_at": iso()})


@rpc()
def gaga_safety_overdue(a, uid, h):
    r = one("gaga_safety_checkins", id=a.get("checkin_id"))
    need(r and r.get("owner_id") == uid, 404, "check-in not found", "P0002")
    if r.get("status") == "overdue": return r
    need(r.get("status", "pending") == "pending", 409, "check-in already resolved")
    try: due = datetime.fromisoformat(str(r.get("due_at"))).timestamp()
    except ValueError: due = 0
    need(due <= time.time(), 409, "check-in is not due yet")
    upd("gaga_safety_checkins", r, {"status": "overdue", "overdue_at": iso()})
    me = one("users", id=uid) or {}
    who = me.get("display_name") or me.get("name") or me.get("username") or "Your contact"
    for c in sorted(find("gaga_safety_contacts", owner_id=uid), key=lambda c: c.get("priority") or 0):
        peer = c.get("contact_user_id") or c.get("user_id") or c.get("phone") and (one("users", phone=c["phone"]) or {}).get("id") or None
        ins("notifications", {"user_id": peer, "contact_id": c["id"], "phone": c.get("phone"), "type": "safety_overdue",
                              "title": "Missed safety check-in", "body": f"{who} missed a safety check-in: {r.get('note') or ''}".strip(),
                              "data": {"checkin_id": r["id"], "owner_id": uid}})
    return r


@rpc()
def gaga_daily_contribute(a, uid, h):
    r = one("gaga_daily_records", id=a.get("record_id"))
    need(r and (r.get("owner_id") == uid or r.get("chat_id") and uid in chat_members(r["chat_id"])), 404, "record not found", "P0002")
    amt, op = int(a.get("amount") or 0), a.get("operation_id")
    need(amt > 0, 400, "amount must be positive")
    if op and find("gaga_daily_contributions", operation_id=op): return r  # retried contribution
    ins("gaga_daily_contributions", {"record_id": r["id"], "user_id": uid, "amount": amt, "operation_id": op})
    paid, total = (r.get("paid") or 0) + amt, r.get("amount_minor") or 0
    return upd("gaga_daily_records", r, {"paid": paid, "completed": bool(r.get("completed")) or 0 < total <= paid})


@rpc()
def gaga_set_split_share_status(a, uid, h):
    b = one("gaga_split_bills", id=a.get("p_bill_id"))
    m = one("gaga_split_bill_members", bill_id=a.get("p_bill_id"), user_id=a.get("p_user_id"))
    need(b and m, 404, "split share not found", "P0002")
    need(uid in (b.get("created_by"), b.get("owner_id"), m["user_id"]), 403, "only the bill owner or the member can settle", "42501")
    return upd("gaga_split_bill_members", m, {"settled": bool(a.get("p_settled")), "settled_at": iso() if a.get("p_settled") else None})


@rpc()
def gaga_share_shopping_list(a, uid, h):
    l = one("gaga_shopping_lists", id=a.get("list_id"))
    need(l, 404, "list not found", "P0002")
    need(l.get("owner_id") == uid, 403, "only the owner can share the list", "42501")
    mid = a.get("member_id")
    need(mid and mid != uid, 400, "invalid member")
    ids = [x for x in l.get("member_ids") or [] if x != mid] + ([] if a.get("remove_member") else [mid])
    return upd("gaga_shopping_lists", l, {"member_ids": ids})


@rpc()
def delete_my_account(a, uid, h):
    for s in SESSIONS.values():
        if s["uid"] == uid: s["revoked"] = True
    USERS.pop(uid, None)
    for t in list(TABLES):
        for r in [r for r in T(t) if r.get("user_id") == uid or r.get("owner_id") == uid or t == "users" and r.get("id") == uid]:
            dele(t, r)
    return None


def admin(uid): need(is_admin(uid), 403, "admin only", "42501")


@rpc()
def china_shop_admin_create_product(a, uid, h):
    admin(uid)
    sup = a.get("p_supplier_id")
    need(any(s.get("status") == "approved" and sup in (s.get("id"), s.get("applicant_user_id"))
             for s in T("china_shop_supplier_applications")), 400, "supplier is not approved")
    return ins("china_shop_products", {
        "supplier_id": sup, "title": a.get("p_title"), "category": a.get("p_category"), "description": a.get("p_description"),
        "source_price_cny": a.get("p_source_price_cny"), "available_quantity": a.get("p_available_quantity"),
        "origin_city": a.get("p_origin_city"), "image_urls": [], "published": False,
        "source_price_checked_at": None, "inventory_checked_at": None, "created_by": uid})


def product(a):
    p = one("china_shop_products", id=a.get("p_product_id"))
    need(p, 404, "product not found", "P0002")
    return p


@rpc()
def china_shop_admin_publish_product(a, uid, h):
    admin(uid)
    pub = a.get("p_publish") is not False
    return upd("china_shop_products", product(a), {"published": pub, "published_at": iso() if pub else None})


@rpc()
def china_shop_admin_list_supplier_applications(a, uid, h):
    admin(uid)
    return order_rows(list(T("china_shop_supplier_applications")), "submitted_at.desc")[:int(a.get("p_limit") or 50)]


@rpc()
def china_shop_admin_review_supplier(a, uid, h):
    admin(uid)
    r = one("china_shop_supplier_applications", id=a.get("p_application_id"))
    need(r, 404, "application not found", "P0002")
    d, ref = a.get("p_decision"), (a.get("p_verification_reference") or "").strip()
    need(d in ("under_review", "approved", "rejected"), 400, "invalid decision")
    need(d != "approved" or ref, 400, "approval needs a verification reference")
    return upd("china_shop_supplier_applications", r, {"status": d, "review_notes": a.get("p_review_notes"),
                                                       "verification_reference": ref or None, "reviewed_by": uid, "reviewed_at": iso()})


@rpc()
def china_shop_admin_verify_product(a, uid, h):
    admin(uid)
    p, t = product(a), iso()
    price, stock = float(a.get("p_price_cny") or 0), int(a.get("p_stock") or 0)
    need(price > 0 and stock >= 0, 400, "price must be positive and stock not negative")
    return upd("china_shop_products", p, {"source_price_cny": price, "available_quantity": stock, "source_price_checked_at": t,
                                          "inventory_checked_at": t, "price_evidence": a.get("p_price_evidence"),
                                          "inventory_evidence": a.get("p_inventory_evidence")})


# --- websocket (RFC 6455) ---

WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"


class WS:
    def __init__(self, h):
        self.r, self.w, self.lock, self.chans, self.apikey = h.rfile, h.wfile, threading.Lock(), {}, h.qd.get("apikey") or h.headers.get("apikey")

    def send(self, obj, op=1):
        data = json.dumps(obj).encode() if op == 1 else obj
        n = len(data)
        hdr = bytes([0x80 | op]) + (bytes([n]) if n < 126 else struct.pack("!BH", 126, n) if n < 65536 else struct.pack("!BQ", 127, n))
        with self.lock:
            try: self.w.write(hdr + data); self.w.flush()
            except (OSError, ValueError): pass

    def read_frame(self):
        b = self.r.read(2)
        if len(b) < 2: return None
        n = b[1] & 127
        if n == 126: n = struct.unpack("!H", self.r.read(2))[0]
        elif n == 127: n = struct.unpack("!Q", self.r.read(8))[0]
        mask = self.r.read(4) if b[1] & 128 else None
        data = self.r.read(n)
        if mask is None: return b[0] & 0x80, -1, b""  # client frames must be masked
        if n: data = (int.from_bytes(data, "big") ^ int.from_bytes((mask * (n // 4 + 1))[:n], "big")).to_bytes(n, "big")
        return b[0] & 0x80, b[0] & 15, data

    def run(self):
        buf, kind = b"", 1
        try:
            while True:
                f = self.read_frame()
                if f is None: break
                fin, op, data = f
                if op == -1: self.send(struct.pack("!H", 1002), 8); break
                if op == 8: self.send(data[:2], 8); break
                if op == 9: self.send(data, 10); continue
                if op == 10: continue
                if op in (1, 2): buf, kind = data, op
                else: buf += data
                if fin and kind == 1:
                    try: self.handle(json.loads(buf))
                    except (ValueError, AttributeError, TypeError): pass
        except OSError:
            pass
        finally:
            with LOCK: CONNS.discard(self)

    def handle(self, m):
        topic, event, p, ref, jref = m.get("topic"), m.get("event"), m.get("payload") or {}, m.get("ref"), m.get("join_ref")

        def reply(status, resp=None):
            self.send({"topic": topic, "event": "phx_reply", "payload": {"status": status, "response": resp or {}}, "ref": ref, "join_ref": jref})

        def token_ok(tok):
            with LOCK: return not tok or tok == self.apikey or check_jwt(tok) is not None

        if topic == "phoenix" and event == "heartbeat": return reply("ok")
        if event == "phx_join":
            cfg = p.get("config") or {}
            if not token_ok(p.get("access_token")): return reply("error", {"reason": "Invalid JWT: access token is not valid"})
            subs = [{"id": next(SUB_IDS), "event": pc.get("event", "*"), "schema": pc.get("schema", "public"), "table": pc.get("table", "*"),
                     **({"filter": pc["filter"]} if pc.get("filter") else {})} for pc in cfg.get("postgres_changes") or []]
            with LOCK:
                self.chans[topic] = {"join_ref": jref or ref, "self": bool((cfg.get("broadcast") or {}).get("self")),
                                     "ack": bool((cfg.get("broadcast") or {}).get("ack")), "subs": subs}
                CONNS.add(self)
            return reply("ok", {"postgres_changes": subs})
        ch = self.chans.get(topic)
        if ch is None: return reply("error", {"reason": "unmatched topic"})
        if event == "access_token":
            return reply("ok") if token_ok(p.get("access_token")) else reply("error", {"reason": "Invalid JWT: access token is not valid"})
        if event == "broadcast":
            with LOCK: broadcast(topic, p, self)
            if ch["ack"]: reply("ok")
            return
        if event == "phx_leave":
            with LOCK: self.chans.pop(topic, None)
            reply("ok")
            return self.send({"topic": topic, "event": "phx_close", "payload": {}, "ref": ch["join_ref"], "join_ref": ch["join_ref"]})
        reply("ok")


# --- HTTP ---

class H(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "backend-stand-in"

    def log_message(self, *a): pass
    def do_GET(self): self.route()
    do_POST = do_PUT = do_PATCH = do_DELETE = do_HEAD = do_GET

    def agent(self): return self.headers.get("User-Agent") or "unknown device"

    def read_body(self):
        if "chunked" in (self.headers.get("Transfer-Encoding") or "").lower():
            out = b""
            while True:
                n = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if n == 0:
                    while self.rfile.readline().strip(): pass
                    return out
                out += self.rfile.read(n); self.rfile.readline()
        n = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(n) if n else b""

    def json_body(self):
        try: return json.loads(self.raw or b"null")
        except ValueError: raise pg(400, "PGRST102", "Empty or invalid json")

    def send(self, code, body=None, headers=None, ctype="application/json; charset=utf-8"):
        data = b"" if body is None or code == 204 else body if isinstance(body, bytes) else json.dumps(body).encode()
        self.send_response(code)
        if data or code != 204: self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        for k, v in (headers or {}).items(): self.send_header(k, v)
        self.end_headers()
        if self.command != "HEAD": self.wfile.write(data)

    def route(self):
        u = urlsplit(self.path)
        self.q = parse_qsl(u.query, keep_blank_values=True)
        self.qd, path, m = dict(self.q), u.path, self.command
        try:
            self.raw = self.read_body()
            if path == "/realtime/v1/websocket": return self.websocket()
            with LOCK:
                self.uid, self.claims = None, None
                tok = (self.headers.get("Authorization") or "")[7:].strip()
                if tok and tok != self.headers.get("apikey"):
                    self.claims = check_jwt(tok, path == "/rest/v1/rpc/gaga_is_session_active")
                    if not self.claims: raise bad_jwt()
                    self.uid = self.claims["sub"]
                if path.startswith("/auth/v1/"):
                    r = auth(self, m, path[8:], self.json_body() or {} if m != "GET" else {})
                    return self.send(204 if r is None else 200, r)
                if path.startswith("/rest/v1/rpc/") and m == "POST":
                    fn = RPCS.get(path[13:])
                    if not fn: raise pg(404, "PGRST202", f"Could not find the function public.{path[13:]} in the schema cache")
                    r = fn(self.json_body() or {}, self.uid, self)
                    return self.send(204 if r is None else 200, r)
                if path.startswith("/rest/v1/"): return self.rest(m, unquote(path[9:]))
                if path.startswith("/storage/v1/object/"): return self.storage(m, path[19:])
                if path.startswith("/functions/v1/"): return self.function(path[14:].strip("/"))
                if path == "/rtc" and m == "POST": return self.rtc()
                if path == "/realtime/v1/api/broadcast" and m == "POST":
                    if not self.uid: raise bad_jwt()
                    for msg in (self.json_body() or {}).get("messages") or []:
                        broadcast("realtime:" + msg["topic"], {"type": "broadcast", "event": msg.get("event"), "payload": msg.get("payload") or {}})
                    return self.send(202)
                if path == "/app-updates/android.json":
                    if m == "PUT": UPDATE_FEED[0] = self.json_body(); return self.send(204)
                    return self.send(200, UPDATE_FEED[0])
                if path == "/stub/mailbox":
                    mail = MAIL.get((self.qd.get("email", "").lower(), self.qd["type"]) if "type" in self.qd else self.qd.get("email", "").lower())
                    return self.send(200, mail) if mail else self.send(404, {"error": "no mail for this address"})
            self.send(404, {"error": "not found"})
        except Err as e:
            self.send(e.status, e.body)
        except Exception as e:
            traceback.print_exc()
            self.send(500, {"code": "XX000", "message": str(e), "details": None, "hint": None})

    def rest(self, m, t):
        q, sel, prefer = self.q, self.qd.get("select"), ",".join(self.headers.get_all("Prefer") or [])
        rep = "return=representation" in prefer
        if m in ("GET", "HEAD"):
            rows = order_rows(select_rows(t, q, self.uid), self.qd.get("order"))
            total, off = len(rows), int(self.qd.get("offset") or 0)
            rows = [project(r, sel) for r in rows[off:off + int(self.qd["limit"]) if "limit" in self.qd else None]]
            cr = f"{off}-{off + len(rows) - 1}" if rows else "*"
            hdr = {"Content-Range": f"{cr}/{total if 'count=exact' in prefer else '*'}"}
            if "vnd.pgrst.object" in (self.headers.get("Accept") or ""):
                if len(rows) != 1:
                    raise pg(406, "PGRST116", "JSON object requested, multiple (or no) rows returned", f"The result contains {len(rows)} rows")
                return self.send(200, rows[0], hdr)
            return self.send(200, rows, hdr)
        body = self.json_body()
        if m == "POST":
            keys = tuple(self.qd["on_conflict"].split(",")) if self.qd.get("on_conflict") else PK.get(t, ("id",))
            out = []
            for obj in body if isinstance(body, list) else [body]:
                need(isinstance(obj, dict), 400, "row must be a JSON object", "PGRST102")
                ex = next((r for r in T(t) if all(k in obj and r.get(k) == obj[k] for k in keys)), None) if all(k in obj for k in keys) else None
                if ex is None: out.append(ins(t, obj, self.uid))
                elif "resolution=merge-duplicates" in prefer: out.append(upd(t, ex, obj))
                elif "resolution=ignore-duplicates" not in prefer:
                    raise pg(409, "23505", f'duplicate key value violates unique constraint "{t}_pkey"', f"Key ({','.join(keys)}) already exists.")
            return self.send(201, [project(r, sel) for r in out]) if rep else self.send(201)
        if m in ("PATCH", "DELETE"):
            need(m == "DELETE" or isinstance(body, dict), 400, "body must be a JSON object", "PGRST102")
            rows = select_rows(t, q, self.uid)
            for r in rows:
                if m == "PATCH": upd(t, r, body)
                else: dele(t, r)
            return self.send(200, [project(r, sel) for r in rows]) if rep else self.send(204)
        raise pg(405, "PGRST117", "method not allowed")

    def storage(self, m, rest):
        serr = lambda code, err, msg: Err(code, {"statusCode": str(code), "error": err, "message": msg})
        kind = next((k for k in ("sign", "public", "authenticated") if rest.startswith(k + "/")), "")
        bucket, _, path = unquote(rest[len(kind) + 1 if kind else 0:]).partition("/")
        obj = OBJECTS.get((bucket, path))
        if kind == "sign" and m == "GET":
            s = SIGNED.get(self.qd.get("token"))
            if not s or s[:2] != (bucket, path) or s[2] < time.time() or not obj: raise serr(400, "InvalidJWT", "invalid or expired token")
            return self.send(200, obj["data"], ctype=obj["type"])
        if kind != "public" and not self.uid: raise serr(403, "Unauthorized", "sign in required")
        if kind == "sign" and m == "POST":
            if not obj: raise serr(404, "not_found", "Object not found")
            tok = rand_token()
            SIGNED[tok] = (bucket, path, time.time() + int((self.json_body() or {}).get("expiresIn") or 60))
            return self.send(200, {"signedURL": f"/object/sign/{quote(bucket)}/{quote(path)}?token={tok}"})
        if m in ("GET", "HEAD"):
            if not obj: raise serr(404, "not_found", "Object not found")
            return self.send(200, obj["data"], ctype=obj["type"])
        if m in ("POST", "PUT") and path and not kind:
            if obj and m == "POST" and (self.headers.get("x-upsert") or "").lower() != "true":
                raise serr(409, "Duplicate", "The resource already exists")
            OBJECTS[(bucket, path)] = {"data": self.raw, "type": self.headers.get("Content-Type") or "application/octet-stream",
                                       "owner": self.uid, "at": iso(), "id": str(uuid.uuid4())}
            return self.send(200, {"Key": f"{bucket}/{path}", "Id": OBJECTS[(bucket, path)]["id"]})
        if m == "DELETE" and not kind:
            names = [path] if path else (self.json_body() or {}).get("prefixes") or []
            gone = [{"name": n, "bucket_id": bucket, "id": o["id"], "owner": o["owner"], "created_at": o["at"],
                     "metadata": {"size": len(o["data"]), "mimetype": o["type"]}} for n in names if (o := OBJECTS.pop((bucket, n), None))]
            return self.send(200, gone)
        raise serr(400, "invalid_request", "unsupported storage request")

    def function(self, name):
        if not self.uid: raise Err(401, {"code": 401, "message": "Missing authorization header"})
        if name == "translate-message":  # no translation engine here: the text comes back as it is, in the asked target
            b = self.json_body() or {}
            need(b.get("text") and b.get("target"), 400, "text and target are required")
            return self.send(200, {"translated": b["text"], "source_lang": b.get("source") or "auto", "target_lang": b["target"], "provider": "stand-in"})
        if name == "livekit-token":
            b = self.json_body() or {}
            need(b.get("room") and b.get("identity"), 400, "room and identity are required")
            return self.send(200, {"token": sign_jwt({"sub": b["identity"], "name": b.get("name"), "exp": int(time.time()) + 3600,
                                                      "video": {"room": b["room"], "roomJoin": True}}), "room": b["room"]})
        if name == "view-once-photo": return self.view_once()
        raise Err(404, {"error": f"function {name} not found"})

    def rtc(self):
        # media-room stand-in for the call SDK: who is in the room a livekit-token names (no media)
        h, p, sig = (self.qd.get("access_token") or "..").split(".")[:3]
        need(hmac.compare_digest(b64(hmac.new(SECRET, f"{h}.{p}".encode(), hashlib.sha256).digest()), sig), 401, "invalid room token")
        c = json.loads(unb64(p))
        need(c.get("exp", 0) > time.time(), 401, "room token expired")
        room, me = ROOMS.setdefault(c["video"]["room"], {}), c["sub"]
        if self.qd.get("action") == "leave": room.pop(me, None)
        else: room[me] = {"identity": me, "name": c.get("name"), **(self.json_body() or {})}
        return self.send(200, {"participant": room.get(me) or {"identity": me}, "participants": [v for k, v in room.items() if k != me]})

    def view_once(self):
        action, pid, chat = self.qd.get("action"), self.headers.get("X-Photo-Id"), self.headers.get("X-Chat-Id")
        need(pid, 400, "X-Photo-Id is required")
        p = PHOTOS.get(pid)
        if action == "send":
            ctype = (self.headers.get("Content-Type") or "").split(";")[0]
            need(ctype in ("image/jpeg", "image/png", "image/webp") and 12 <= len(self.raw) <= 10_485_760, 400, "unsupported photo")
            need(chat, 400, "X-Chat-Id is required")
            in_chat(chat, self.uid)
            need(p is None, 409, "photo id already used")
            PHOTOS[pid] = {"owner": self.uid, "chat": chat, "data": self.raw, "type": ctype, "opened": set(), "exp": time.time() + 7 * 86400}
            # the chat's message for it: an image whose media_uri names the photo (gaga-view-once:<id>)
            ins("messages", {"conversation_id": chat, "sender_id": self.uid, "type": "image", "media_uri": "gaga-view-once:" + pid, "client_id": pid})
            return self.send(200, {"id": pid, "status": "sent"})
        if action == "open":
            need(p and p["exp"] > time.time() and self.uid != p["owner"] and self.uid not in p["opened"], 410, "photo already opened, expired or unavailable")
            in_chat(p["chat"], self.uid)
            p["opened"].add(self.uid)
            data = p["data"]
            if set(chat_members(p["chat"])) - {p["owner"]} <= p["opened"]: p["data"] = b""  # everyone has seen it
            return self.send(200, data, {"Cache-Control": "no-store"}, p["type"])
        raise pg(400, "P0001", "unknown action")

    def websocket(self):
        key = self.headers.get("Sec-WebSocket-Key")
        if not key or "websocket" not in (self.headers.get("Upgrade") or "").lower():
            return self.send(400, {"error": "websocket upgrade expected"})
        self.send_response(101)
        self.send_header("Upgrade", "websocket")
        self.send_header("Connection", "Upgrade")
        self.send_header("Sec-WebSocket-Accept", base64.b64encode(hashlib.sha1((key + WS_GUID).encode()).digest()).decode())
        self.end_headers()
        self.wfile.flush()
        self.close_connection = True
        WS(self).run()


def main():
    port = int(sys.argv[sys.argv.index("--port") + 1]) if "--port" in sys.argv else 0
    srv = ThreadingHTTPServer(("127.0.0.1", port), H)
    srv.daemon_threads = True
    print(f"backend stand-in listening on {srv.server_address[1]}", flush=True)
    srv.serve_forever()


if __name__ == "__main__":
    main()
