#!/usr/bin/env python3
"""Stand-in for SG Inspector's server (the stands' mp-backend, accounts, resources-service, filestorage, reference
service, push-service, map files, app updater and logstash), which can't be had. One process answers every stand host:
https on 443 and http on 80. It holds the users of the app's login-ui list, the configuration (data/configs.json) and
the seed records (data/seed.json, data/files/), keeps what the app sends in memory (a fresh start is clean), and writes
its certificate, trust store and hosts file under target/backend/. Start: python3 stubs/backend/server.py [--help]"""

import argparse, base64, hashlib, json, os, re, secrets, ssl, subprocess, sys, threading, time, uuid, zipfile
from datetime import datetime, timedelta, timezone
from email.utils import formatdate
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs, unquote, urlencode

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(os.path.dirname(HERE))
HOSTS = ["api.dev.example", "updates.dev.example", "test.example", "api.release.example", "api-test.dev.example"]
MAP_LIBS = ("libc++_shared.so", "libmapbox-maps.so", "libmapbox-common.so")
MSK = timezone(timedelta(hours=3))
SIGN_IN = ('<!DOCTYPE html><html><body><form method="post"><input name="login"><input name="password" type="password">'
           '<button>Войти</button></form></body></html>').encode()


def now_ms():
    return int(time.time() * 1000)


class HttpError(Exception):
    def __init__(self, status, text, code=None):
        super().__init__(text)
        self.status, self.text, self.code = status, text, code


class Store:
    """The server's data: users and tokens, tables of records, files, push registrations and logs."""

    def __init__(self, apk_version):
        self.lock = threading.RLock()
        self.started = now_ms()
        with open(os.path.join(HERE, "data", "configs.json"), "rb") as f:
            self.configs_raw = f.read()
        self.configs = json.loads(self.configs_raw)
        with open(os.path.join(HERE, "data", "seed.json"), encoding="utf-8") as f:
            seed = json.load(f)
        self.users = seed["users"]
        self.tables = {name: {str(r["id"]): dict(r, **{"$updated$": self.started}) for r in rows}
                       for name, rows in seed["tables"].items()}
        self.changed = {name: self.started for name in self.tables}
        self.tokens, self.refresh_tokens, self.codes = {}, {}, {}
        self.files = {}
        for fid, (name, ctype) in seed["files"].items():
            with open(os.path.join(HERE, "data", "files", name), "rb") as f:
                self.add_file(fid, name, ctype, f.read(), "system")
        self.tracked = self.snapshot_tracked()
        self.push_registrations, self.logs = {}, []
        self.apk_name = "sg-inspector-%s.apk" % apk_version
        self.apk = self.make_apk(apk_version)
        with open(os.path.join(HERE, "data", "style-mp.json"), "rb") as f:
            self.style = f.read()

    # users and tokens
    def login(self, login, password, challenge=None):
        """A token, or with the code flow's challenge a one-time code for it."""
        user = self.users.get(login or "")
        if user is None or user["password"] != password:
            raise HttpError(400, "Неверно введен логин или пароль", "BAD_CREDENTIALS")
        if challenge is None:
            return self.issue(login)
        code = secrets.token_urlsafe(24)
        with self.lock:
            self.codes[code] = (login, challenge)
        return code

    def exchange(self, code, verifier):
        """The code flow's token for a code whose challenge is the verifier's sha256 (PKCE S256)."""
        with self.lock:
            login, challenge = self.codes.pop(code or "", (None, None))
        digest = base64.urlsafe_b64encode(hashlib.sha256((verifier or "").encode()).digest()).rstrip(b"=").decode()
        if login is None or digest != challenge:
            raise HttpError(400, "Недействительный код авторизации", "BAD_CODE")
        return self.issue(login)

    def issue(self, login):
        token = {"access_token": secrets.token_urlsafe(24), "token_type": "Bearer",
                 "refresh_token": secrets.token_urlsafe(24), "expires_in": 3600}
        with self.lock:
            self.tokens[token["access_token"]] = (login, time.time() + token["expires_in"])
            self.refresh_tokens[token["refresh_token"]] = login
        return token

    def refresh(self, refresh_token):
        with self.lock:
            login = self.refresh_tokens.pop(refresh_token or "", None)
        if login is None:
            raise HttpError(400, "Недействительный токен обновления", "BAD_REFRESH_TOKEN")
        return self.issue(login)

    def user_of(self, authorization):
        kind, _, token = (authorization or "").partition(" ")
        login, expires = self.tokens.get(token, (None, 0))
        if kind.lower() != "bearer" or login is None or expires < time.time():
            raise HttpError(401, "Требуется авторизация", "UNAUTHORIZED")
        return login

    def current_user(self, login):
        u = self.users[login]
        return {"id": u["id"], "email": login, "firstName": u.get("firstName"), "lastName": u.get("lastName"),
                "patronymic": u.get("patronymic"), "homeTimeZone": "Europe/Moscow",
                "roles": [{"name": r} for r in u["roles"]]}

    # records
    def rows(self, table):
        if table not in self.tables:
            raise HttpError(404, "Нет таблицы '%s'" % table, "NOT_FOUND")
        return list(self.tables[table].values())

    def query(self, table, rsql=None, limit=None):
        with self.lock:
            rows = [r for r in self.rows(table) if rsql_match(rsql, r)]
        return rows if limit is None or limit < 0 else rows[:limit]

    def save(self, table, row, row_id=None):
        """Inserts or merges (RFC 7386) one record; a record without an id gets the next one."""
        with self.lock:
            records = self.tables.setdefault(table, {})
            if row_id is None:
                row_id = row.get("id")
            if row_id is None:
                row_id = max([int(k) for k in records if k.lstrip("-").isdigit()] + [0]) + 1
                row = dict(row, id=row_id)
            stored = merge_patch(records.get(str(row_id), {}), row)
            stored["id"] = row.get("id", stored.get("id", row_id))
            stored["$updated$"] = self.changed[table] = max(now_ms(), self.changed.get(table, 0) + 1)
            records[str(row_id)] = stored
            return stored

    def delete(self, table, row_id):
        with self.lock:
            if self.tables.get(table, {}).pop(str(row_id), None) is None:
                raise HttpError(404, "Запись не найдена", "NOT_FOUND")
            self.changed[table] = now_ms()

    # files
    def add_file(self, fid, name, ctype, content, owner):
        ext = os.path.splitext(name)[1].lstrip(".") or None
        self.files[fid] = {"id": fid, "size": len(content), "name": name, "owner": owner, "created": now_ms(),
                           "contentType": {"type": ctype, "extension": ext}, "content": content}
        return self.files[fid]

    def file(self, fid):
        f = self.files.get(fid)
        if f is None:
            raise HttpError(404, "Файл не найден", "NOT_FOUND")
        return f

    # tracked references: one snapshot file per tracked table at start, deltas by $updated$ after it
    def snapshot_tracked(self):
        tracked = {}
        for ref in self.configs.get("reference", {}).values():
            for code in ref["trackedObjects"]:
                fid = str(uuid.uuid5(uuid.NAMESPACE_URL, "tracked/%s/%d" % (code, self.started)))
                content = json.dumps(self.rows(code), ensure_ascii=False).encode()
                self.add_file(fid, code + ".json", "application/json", content, "system")
                tracked[code] = {"id": len(tracked) + 1, "name": code, "objectCode": code, "objectVersion": "1",
                                 "fileUpdateDate": self.started, "dsType": "db", "dsCode": code,
                                 "file": {"id": fid, "size": len(content)}}
        return tracked

    def tracked_objects(self):
        return [dict(t, objectUpdateDate=self.changed[t["objectCode"]]) for t in self.tracked.values()]

    def make_apk(self, version):
        path = os.path.join(ROOT, "target", "backend", self.apk_name)
        with zipfile.ZipFile(path, "w") as z:
            z.writestr("META-INF/stand-in.txt", "SG Inspector %s, the stand-in server's update package\n" % version)
        with open(path, "rb") as f:
            return f.read()


def merge_patch(target, patch):
    if not isinstance(patch, dict):
        return patch
    result = dict(target) if isinstance(target, dict) else {}
    for k, v in patch.items():
        if v is None:
            result.pop(k, None)
        else:
            result[k] = merge_patch(result.get(k), v)
    return result


# RSQL (FIQL) filters of the requests' query= parameter: ==, !=, =in=, =out=, =gt=, =ge=, =lt=, =le=; ';' and, ',' or
def split_top(text, sep):
    parts, depth, quote, cur = [], 0, None, ""
    for ch in text:
        if quote:
            quote = None if ch == quote else quote
        elif ch in "'\"":
            quote = ch
        elif ch == "(":
            depth += 1
        elif ch == ")":
            depth -= 1
        elif ch == sep and depth == 0:
            parts.append(cur)
            cur = ""
            continue
        cur += ch
    return parts + [cur]


def depth(text):
    return text.count("(") - text.count(")")


def rsql_value(text):
    text = text.strip()
    if text[:1] in "'\"" and text[-1:] == text[:1]:
        return text[1:-1]
    for cast in (int, float):
        try:
            return cast(text)
        except ValueError:
            pass
    return {"true": True, "false": False, "null": None}.get(text, text)


def same(a, b):
    if isinstance(a, bool) or isinstance(b, bool) or a is None or b is None:
        return a == b
    if isinstance(a, (int, float)) != isinstance(b, (int, float)):
        return str(a) == str(b)
    return a == b


def rsql_match(rsql, row):
    rsql = (rsql or "").strip()
    if not rsql:
        return True
    if rsql.startswith("(") and rsql.endswith(")") and all(depth(rsql[:i]) > 0 for i in range(1, len(rsql))):
        return rsql_match(rsql[1:-1], row)
    ors = split_top(rsql, ",")
    if len(ors) > 1:
        return any(rsql_match(p, row) for p in ors)
    ands = split_top(rsql, ";")
    if len(ands) > 1:
        return all(rsql_match(p, row) for p in ands)
    m = re.match(r"\s*([^=!<>]+?)\s*(==|!=|=in=|=out=|=gt=|=ge=|=lt=|=le=)(.*)$", rsql, re.S)
    if not m:
        raise HttpError(400, "Неверный фильтр: %s" % rsql, "BAD_QUERY")
    field, op, arg = m.group(1), m.group(2), m.group(3).strip()
    value = row.get(field)
    if op in ("=in=", "=out="):
        items = [rsql_value(v) for v in split_top(arg.strip("()"), ",") if v.strip()]
        return any(same(value, v) for v in items) == (op == "=in=")
    arg = rsql_value(arg)
    if op in ("==", "!="):
        return same(value, arg) == (op == "==")
    if value is None or arg is None:
        return False
    try:
        return {"=gt=": value > arg, "=ge=": value >= arg, "=lt=": value < arg, "=le=": value <= arg}[op]
    except TypeError:
        return False


# predicates of the reference service's ds/data body
def predicate_match(p, row):
    def operand(o):
        return row.get(o["field"]) if o.get("type") == "field" else o.get("value")
    t = p.get("type")
    if t in ("AND", "OR"):
        results = [predicate_match(x, row) for x in p.get("predicates", p.get("operands", []))]
        return all(results) if t == "AND" else any(results)
    if t in ("TRUE", "FALSE"):
        return t == "TRUE"
    left, right = operand(p["left"]), operand(p["right"])
    if t == "IN":
        return any(same(left, v) for v in right or [])
    if t in ("EQUAL", "NOT_EQUAL"):
        return same(left, right) == (t == "EQUAL")
    if left is None or right is None:
        return False
    return {"GREATER": left > right, "GREATER_OR_EQUAL": left >= right, "LESS": left < right,
            "LESS_OR_EQUAL": left <= right}[t]


# the client's ${key} interpolation, as the server runs a requestaggregate's requests itself
def url_value(v):
    if isinstance(v, list):
        if not v:
            return "(-1)"
        return "(" + ",".join(str(x) if isinstance(x, (int, float)) and not isinstance(x, bool) else "'%s'" % x for x in v) + ")"
    return "null" if v is None else str(v).lower() if isinstance(v, bool) else str(v)


def interpolate_url(url, ctx):
    return re.sub(r"\$\{([^}]+)\}", lambda m: url_value(ctx.get(m.group(1))), url)


def interpolate_body(body, ctx):
    if isinstance(body, str):
        m = re.fullmatch(r"\$\{([^}]+)\}", body)
        return ctx.get(m.group(1)) if m else interpolate_url(body, ctx)
    if isinstance(body, list):
        return [interpolate_body(x, ctx) for x in body]
    if isinstance(body, dict):
        return {k: interpolate_body(v, ctx) for k, v in body.items()}
    return body


def evaluate(expr, ctx):
    """The expressions a requestaggregate node computes: a context key, ["const", v], ["array", …], an object."""
    if isinstance(expr, str):
        return ctx.get(expr)
    if isinstance(expr, list) and expr:
        op, args = expr[0], expr[1:]
        if op == "const":
            return args[0] if args else None
        if op == "array":
            return [evaluate(a, ctx) for a in args]
        if op == "get":
            return ctx.get(args[0])
        raise HttpError(400, "Выражение не поддерживается: %s" % json.dumps(expr), "BAD_EXPRESSION")
    if isinstance(expr, dict):
        return {k: evaluate(v, ctx) for k, v in expr.items()}
    return expr


class Backend:
    def __init__(self, store):
        self.s = store

    def service_path(self, request):
        """The path a config request calls, by the client's rule (service url + path + request url)."""
        url = request["url"]
        service = self.s.configs.get("service", {}).get(request.get("service") or "", {})
        prefix = "/".join(p.strip("/") for p in (service.get("url", ""), service.get("path", "")) if p)
        return "/" + "/".join(p for p in (prefix, url.lstrip("/")) if p) if not url.startswith("?") else "/" + prefix + url

    def run_request(self, code, ctx, login):
        request = self.s.configs["request"][code]
        ctx = dict(ctx, **{k: evaluate(v, ctx) for k, v in (request.get("calculations") or {}).items()})
        target = urlsplit(interpolate_url(self.service_path(request), ctx))
        body = interpolate_body(request.get("body"), ctx)
        status, result = self.objects(request.get("method", "GET"), target.path, parse_qs(target.query), body, login)
        return request.get("table"), result

    def requestaggregate(self, code, ctx, login):
        nodes = self.s.configs.get("requestaggregate", {}).get(code)
        if nodes is None:
            raise HttpError(404, "Нет requestaggregate '%s'" % code, "NOT_FOUND")
        answer = {}

        def run(node, ctx):
            ctx = dict(ctx, **{k: evaluate(v, ctx) for k, v in node.items() if k not in (
                "request", "children", "contextParams", "extractNulls", "filter", "dynamicJsonKeys", "childrenAlwaysExecuted")})
            table, result = self.run_request(node["request"], ctx, login)
            rows = result if isinstance(result, list) else [result] if isinstance(result, dict) else []
            if table:
                answer.setdefault(table, []).extend(rows)
            for child in node.get("children") or []:
                for row in rows:
                    run(child, dict(ctx, **row))
        for node in nodes:
            run(node, ctx)
        return answer

    def objects(self, method, path, query, body, login):
        """The records the config's requests read and write: {service}/objects/{table}[/{id}], RSQL query=."""
        m = re.fullmatch(r"/mp-backend/objects/([A-Za-z0-9_]+)(?:/([^/]+))?", path)
        if not m:
            raise HttpError(404, "Нет ресурса %s" % path, "NOT_FOUND")
        table, row_id = m.group(1), m.group(2) and unquote(m.group(2))
        if method == "GET":
            if row_id is not None:
                rows = self.s.query(table, "id==%s" % row_id)
                if not rows:
                    raise HttpError(404, "Запись не найдена", "NOT_FOUND")
                return 200, rows[0]
            return 200, self.s.query(table, query.get("query", [None])[0], int(query.get("limit", ["-1"])[0]))
        if method == "DELETE":
            self.s.delete(table, row_id)
            return 200, {}
        if method in ("POST", "PUT", "PATCH"):
            if isinstance(body, list):
                return 200, [self.s.save(table, dict(r, modifiedBy=login)) for r in body]
            if not isinstance(body, dict):
                raise HttpError(400, "Ожидался JSON объект", "BAD_BODY")
            return 200, self.s.save(table, dict(body, modifiedBy=login), row_id)
        raise HttpError(405, "Метод не поддерживается", "METHOD")


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "sg-inspector-stand-in"
    backend = None  # set by main

    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s\n" % (self.headers.get("Host", "-"), fmt % args))

    def do_GET(self): self.handle_call()
    def do_HEAD(self): self.handle_call()
    def do_POST(self): self.handle_call()
    def do_PUT(self): self.handle_call()
    def do_PATCH(self): self.handle_call()
    def do_DELETE(self): self.handle_call()

    def reply(self, status, body=b"", ctype="application/json", headers=None):
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode()
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.send_header("Cache-Control", "no-store")
        for k, v in (headers or {}).items():
            self.send_header(k, v)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def body(self):
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        if self.headers.get("Content-Encoding") == "gzip":
            import gzip
            raw = gzip.decompress(raw)
        return raw

    def json_body(self):
        raw = self.body()
        try:
            return json.loads(raw) if raw.strip() else None
        except ValueError:
            raise HttpError(400, "Неверный JSON", "BAD_JSON")

    def handle_call(self):
        try:
            self.route()
        except HttpError as e:
            self.reply(e.status, {"exception": e.text, "errorCode": e.code, "status": e.status})
        except Exception as e:  # a fault of the stand-in itself
            import traceback
            traceback.print_exc()
            self.reply(500, {"exception": "Ошибка сервера: %s" % e, "errorCode": "INTERNAL", "status": 500})

    def route(self):
        s = self.backend.s
        url = urlsplit(self.path)
        path, query, method = url.path.rstrip("/") or "/", parse_qs(url.query), self.command
        host = (self.headers.get("Host") or "").split(":")[0]

        # app updater: the dev stand's own host, the other stands' /inspector
        if host == "updates.dev.example" or path == "/inspector":
            if method not in ("HEAD", "GET"):
                raise HttpError(405, "Метод не поддерживается", "METHOD")
            return self.reply(200, s.apk, "application/vnd.android.package-archive", {
                "Content-Disposition": 'attachment; filename="%s"' % s.apk_name, "X-Artifactory-Filename": s.apk_name})
        # map library files and style
        m = re.fullmatch(r"/android-map-lib-10\.12\.1/([\w-]+)/([\w+.-]+)", path)
        if m and m.group(2) in MAP_LIBS and method in ("HEAD", "GET"):
            return self.reply(200, ("placeholder %s for %s: the genuine Mapbox library can't be had\n"
                                    % (m.group(2), m.group(1))).encode(), "application/octet-stream")
        if path == "/static/style-mp.json" and method in ("HEAD", "GET"):
            return self.reply(200, s.style, headers={"ETag": '"%s"' % hashlib.sha1(s.style).hexdigest()})
        # log shipping (sent with or without a login)
        if path == "/mp-backend/device/log" and method in ("PUT", "POST"):
            batch = self.json_body() or []
            batch = batch if isinstance(batch, list) else [batch]
            with s.lock:
                s.logs.extend(batch)
            for entry in batch:
                sys.stderr.write("log %s %s: %s\n" % (entry.get("level"), entry.get("logger_name"), entry.get("message")))
            return self.reply(200, {"accepted": len(batch)})
        # login
        m = re.fullmatch(r"/mp-backend/device/auth/(refresh/)?([^/]+)", path)
        if m:
            if method == "POST" and not m.group(1):
                body = self.json_body() or {}
                return self.reply(200, s.login(body.get("login"), body.get("password")))
            if method == "POST":
                return self.reply(200, s.refresh((self.json_body() or {}).get("refreshToken")))
            if method == "GET":
                return self.reply(200, s.refresh(query.get("refreshToken", [None])[0]))
        # accounts' sign-in page of the code flow: the form, then a redirect with the code; the code's token
        if path == "/accounts/oauth/login" and method == "GET":
            return self.reply(200, SIGN_IN, "text/html; charset=utf-8")
        if path == "/accounts/oauth/login" and method == "POST":
            form, arg = parse_qs(self.body().decode()), lambda k: query.get(k, [""])[0]
            code = s.login(form.get("login", [None])[0], form.get("password", [None])[0], arg("codeChallenge"))
            return self.reply(302, headers={"Location": arg("redirectUrl") + "?" + urlencode({"code": code, "state": arg("state")})})
        if path == "/code-flow/access_token" and method == "POST":
            body = self.json_body() or {}
            return self.reply(200, s.exchange(body.get("code"), body.get("code_verifier")))
        login = s.user_of(self.headers.get("Authorization"))

        if path == "/mp-backend/device/currentUser" and method == "GET":
            return self.reply(200, s.current_user(login))
        if re.fullmatch(r"/mp-backend/device/configs/[^/]+", path) and method == "GET":
            return self.reply(200, s.configs_raw)
        m = re.fullmatch(r"/mp-backend/device/config/[^/]+/requestaggregate/([^/]+)", path)
        if m and method == "POST":
            return self.reply(200, self.backend.requestaggregate(m.group(1), self.json_body() or {}, login))
        if path.startswith("/mp-backend/objects/"):
            body = self.json_body() if method in ("POST", "PUT", "PATCH") else None
            status, result = self.backend.objects(method, path, query, body, login)
            return self.reply(status, result)
        if path == "/resources-service/eventsubscriptions" and method == "GET":
            m = re.fullmatch(r"\s*name\s*=in=\s*\((.*)\)\s*", query.get("query", [""])[0])
            names = [n.strip().strip("'\"") for n in m.group(1).split(",")] if m else []
            return self.reply(200, [{"name": n, "lastEventDate": datetime.fromtimestamp(
                s.changed.get(n, s.started) / 1000, MSK).isoformat(timespec="milliseconds")} for n in names])
        # filestorage
        if path == "/filestorage/builders" and method == "POST":
            name, ctype, content = multipart_file(self.headers.get("Content-Type", ""), self.body())
            fid = query.get("id", [str(uuid.uuid4())])[0]
            with s.lock:
                f = s.add_file(fid, name, ctype, content, login)
            return self.reply(200, {"builderId": fid, "expiredIn": now_ms() + 86400000, "ownerId": login,
                                    "fileName": name, "fileSize": f["size"], "created": f["created"],
                                    "contentType": f["contentType"]})
        m = re.fullmatch(r"/filestorage/files/([^/]+)/(info|content)", path)
        if m and method == "GET":
            f = s.file(m.group(1))
            if m.group(2) == "content":
                return self.reply(200, f["content"], f["contentType"]["type"])
            return self.reply(200, {k: v for k, v in f.items() if k != "content"})
        # reference service
        if path == "/reference-service/objects/tracked" and method == "GET":
            return self.reply(200, s.tracked_objects())
        m = re.fullmatch(r"/reference-service/ds/data/([^/]+)/([^/]+)", path)
        if m and method == "POST":
            t = next((t for t in s.tracked.values() if (t["dsType"], t["dsCode"]) == m.groups()), None)
            if t is None:
                raise HttpError(404, "Нет справочника %s/%s" % m.groups(), "NOT_FOUND")
            predicate = self.json_body() or {"type": "TRUE"}
            with s.lock:
                return self.reply(200, [r for r in s.rows(t["objectCode"]) if predicate_match(predicate, r)])
        # push registration
        if path == "/push-service/applications" and method == "POST":
            token = (self.json_body() or {}).get("token")
            if not token:
                raise HttpError(400, "Нет токена", "BAD_BODY")
            with s.lock:
                s.push_registrations[token] = {"user": login, "registered": now_ms()}
            return self.reply(200, {})
        raise HttpError(404, "Нет ресурса %s %s" % (method, path), "NOT_FOUND")


def multipart_file(ctype, body):
    m = re.search(r'boundary="?([^";]+)"?', ctype)
    if not m:
        raise HttpError(400, "Ожидался multipart/form-data", "BAD_BODY")
    for part in body.split(b"--" + m.group(1).encode())[1:]:
        head, _, content = part.partition(b"\r\n\r\n")
        name = re.search(rb'filename="([^"]*)"', head)
        if name:
            part_type = re.search(rb"Content-Type:\s*([^\r\n]+)", head, re.I)
            return (name.group(1).decode(), part_type.group(1).decode() if part_type else "application/octet-stream",
                    content[:-2] if content.endswith(b"\r\n") else content)
    raise HttpError(400, "Нет файла в запросе", "BAD_BODY")


def prepare(out, bind):
    """Certificate for the stand hosts, trust store holding it and hosts file pointing them at this machine."""
    os.makedirs(out, exist_ok=True)
    cert, key, store = (os.path.join(out, n) for n in ("cert.pem", "key.pem", "truststore.p12"))
    if not os.path.exists(cert) or not os.path.exists(key):
        subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "3650", "-keyout", key,
                        "-out", cert, "-subj", "/CN=sg-inspector stand-in",
                        "-addext", "subjectAltName=" + ",".join("DNS:" + h for h in HOSTS)], check=True,
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
        if os.path.exists(store):
            os.remove(store)
    if not os.path.exists(store):
        subprocess.run(["keytool", "-importcert", "-noprompt", "-alias", "sg-inspector-stand-in", "-file", cert,
                        "-keystore", store, "-storetype", "PKCS12", "-storepass", "changeit"], check=True,
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    hosts = os.path.join(out, "hosts")
    with open(hosts, "w") as f:
        f.write("%s localhost %s\n" % (bind, " ".join(HOSTS)))
    return cert, key, store, hosts


def main():
    p = argparse.ArgumentParser(description=__doc__.split("\n")[0])
    p.add_argument("--https-port", type=int, default=443)
    p.add_argument("--http-port", type=int, default=80)
    p.add_argument("--bind", default=os.environ.get("STAND_IN_BIND", "127.0.0.1"), help="address the hosts file points the stands at")
    p.add_argument("--apk-version", default="1.0.0", help="version the app updater reports (the app's is 1.0.0)")
    args = p.parse_args()
    out = os.path.join(ROOT, "target", "backend")
    cert, key, store, hosts = prepare(out, args.bind)
    Handler.backend = Backend(Store(args.apk_version))

    tls = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    tls.load_cert_chain(cert, key)
    tls.set_alpn_protocols(["http/1.1"])
    https = ThreadingHTTPServer((args.bind, args.https_port), Handler)
    https.socket = tls.wrap_socket(https.socket, server_side=True, do_handshake_on_connect=False)
    http = ThreadingHTTPServer((args.bind, args.http_port), Handler)
    threading.Thread(target=http.serve_forever, daemon=True).start()
    print("SG Inspector stand-in server: https on %s:%d, http on %s:%d" % (args.bind, args.https_port, args.bind, args.http_port))
    print("JVM settings: -Djdk.net.hosts.file=%s -Djavax.net.ssl.trustStore=%s -Djavax.net.ssl.trustStorePassword=changeit"
          " -Djavax.net.ssl.trustStoreType=PKCS12 -Duser.timezone=Europe/Moscow" % (hosts, store), flush=True)
    try:
        https.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
